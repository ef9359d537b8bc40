/*
 * Gives named SharedPreferences files a small typed get/put API. getByName caches each file's
 * SharedPreferences in a static map of soft references and wraps it in a new PrefsManager on every
 * call. getDefault uses the main file name. The put methods write with apply, the commit methods
 * with commit.
 */
package app.util;

import app.shared.utils.CommonHelpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvezo.viewfree.App;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PrefsManager {

    // 缓存的实例
    public SharedPreferences preferences;

    public PrefsManager(SharedPreferences preferences)
    {
        this.preferences = preferences;
    }

    public static final String DEFAULT_PREFS_NAME = "wifi_box_manager_spwfqlj";
    public static final String CLEAN_PREFS_NAME = "wifi_box_clean_small_spwfqlj";

    /**
     * Soft references let the framework object be collected under memory pressure. getByName then
     * fetches it again and replaces the entry.
     */
    public static Map<String, SoftReference<SharedPreferences>> sCache = new HashMap<String, SoftReference<SharedPreferences>>();
    public static PrefsManager getDefault()
    {
        return getByName(DEFAULT_PREFS_NAME);
    }

    public static PrefsManager getByName(String preName)
    {
        // The name "cleaner_cache" is passed through CommonHelpers.concat with a suffix before
        // lookup. Every other name is used unchanged.
        preName = "cleaner_cache".equals(preName) ? CommonHelpers.concat(preName, "wfqlj") : preName;
        SharedPreferences preferences = null;
        if (sCache.containsKey(preName)) {
            // An entry whose referent was cleared gives null here, which falls through to a fresh
            // lookup below.
            preferences = sCache.get(preName).get();
        }
        if (preferences == null)
        {
            preferences = App.Companion.getInstance().getSharedPreferences(preName, Context.MODE_PRIVATE);
            sCache.put(preName, new SoftReference(preferences));
        }
        return new PrefsManager(preferences);
    }


    public int getIntValue(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public boolean getBoolean(String name) { return getBoolean(name, false);}

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String name, boolean defValue) {
        return preferences.getBoolean(name, defValue);
    }

    public int getInt(String name) { return getInt(name, 0); }

    public long getLongValue(String key, long defValue) { return preferences.getLong(key, defValue); }

    public String getStringValue(String key, String defValue) { return  preferences.getString(key, defValue); }
    /**
     * apply updates the in-memory values at once and writes to disk in the background without
     * reporting failure.
     */
    public void putFloat(String name, float value) { edit().putFloat(name, value).apply(); }

    public void putBoolean(String name, boolean value) {  edit().putBoolean(name, value).apply(); }

    public long getLong(String name) {
        return getLong(name, 0);
    }

    public void putInt(String name, int value) { edit().putInt(name, value).apply(); }

    public void putString(String key, String value) { edit().putString(key, value).apply(); }

    public void putLong(String name, long value) { edit().putLong(name, value).apply(); }

    /**
     * commit writes on the calling thread and returns whether the write succeeded.
     */
    public boolean commitBoolean(String name, boolean value) { return edit().putBoolean(name, value).commit(); }

    public boolean commitLong(String name, long value) { return edit().putLong(name, value).commit(); }

    /**
     * With no default given, missing strings read as empty, numbers as 0 and booleans as false.
     */
    public String getString(String name) { return getString(name, ""); }

    public boolean commitString(String key, String value) {
        return edit().putString(key, value).commit();
    }
}
