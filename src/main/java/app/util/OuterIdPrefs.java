/*
 * Keeps one lazily created wrapper around the app's private "outerId_pref" SharedPreferences,
 * fetched through the application instance. It offers typed getters and setters. Every put goes
 * through one shared editor and is written asynchronously with apply().
 */
package app.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.velvezo.viewfree.App;

public class OuterIdPrefs {

    public static final String PREF_NAME = "outerId_pref";
    public static final String KEY_OUTER_ID = "outerId";
    public static OuterIdPrefs instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public OuterIdPrefs() {
        // Needs the application instance already set, since the first getInstance call runs this.
        prefs = App.Companion.getInstance().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static OuterIdPrefs getInstance() {
        if (instance == null) {
            synchronized (OuterIdPrefs.class) {
                if (instance == null) {
                    instance = new OuterIdPrefs();
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public String getString(String key) {
        // An absent key returns the empty string rather than null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

}
