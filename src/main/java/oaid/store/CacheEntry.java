/*
 * Holds a keyed string value and integer status, valid until an expiry time in epoch milliseconds.
 */
package oaid.store;

public class CacheEntry {
    public String key;
    public int status;
    public long expiresAt;
    public String value;

    public CacheEntry(String key) {
        this.key = key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return this.expiresAt > System.currentTimeMillis();
    }

    public void expire() {
        // Zero is before any current clock reading, and is also what a new entry starts with, so
        // isValid returns false afterwards.
        this.expiresAt = 0L;
    }
}
