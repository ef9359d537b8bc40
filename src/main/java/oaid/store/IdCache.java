/*
 * Remembers a tri-state enable flag, with null meaning never set, and one cached identifier to
 * compare ids against.
 */
package oaid.store;

import android.text.TextUtils;

public class IdCache {

    public Boolean enabled;
    public String cachedId;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabledSet() {
        return this.enabled != null;
    }

    public boolean matchesId(String id) {
        // An empty or null id never matches, even when cachedId is also empty.
        return !TextUtils.isEmpty(id) && TextUtils.equals(this.cachedId, id);
    }

    public void setCachedId(String id) {
        this.cachedId = id;
    }

    public boolean isEnabled() {
        return enabled != null && enabled;
    }
}
