/*
 * Static shortcuts to the default preferences file. Each method fetches it through
 * PrefsManager.getDefault on every call and delegates to the method of the same name, so defaults
 * and apply-based writes behave exactly as they do there.
 */
package app.util;

public class PrefsUtils {

    public static final String BOX_PREFS_NAME = "box_wifi_sp";

    /**
     * Writes go through apply, so a value read straight back is already visible in memory even
     * before it reaches disk.
     */
    public static void putInt(String name, int value) { PrefsManager.getDefault().putInt(name, value); }

    public static float getFloat(String name, float defvalue) {
        return PrefsManager.getDefault().getFloat(name, defvalue);
    }

    public static int getInt(String name, int defVale) {
        return PrefsManager.getDefault().getInt(name, defVale);
    }

    public static long getLong(String name, long defvalue) {
        return PrefsManager.getDefault().getLong(name, defvalue);
    }

    public static String getString(String key, String defValue) {
        return PrefsManager.getDefault().getString(key, defValue);
    }

    public static boolean getBoolean(String name, boolean defValue) {
        return PrefsManager.getDefault().getBoolean(name, defValue);
    }

    /**
     * Without a default value, missing keys give false, 0, 0L or an empty string, as the
     * one-argument PrefsManager getters decide.
     */
    public static boolean getBoolean(String name) { return PrefsManager.getDefault().getBoolean(name); }

    public static int getInt(String name) { return PrefsManager.getDefault().getInt(name); }

    public static void putFloat(String name, float value) { PrefsManager.getDefault().putFloat(name, value); }

    public static void putLong(String name, long value) { PrefsManager.getDefault().putLong(name, value); }

    public static void putString(String name, String value) { PrefsManager.getDefault().putString(name, value); }

    public static void putBoolean(String name, boolean value) {
        PrefsManager.getDefault().putBoolean(name, value);
    }

    public static String getString(String key) { return PrefsManager.getDefault().getString(key); }
    public static long getLong(String name) { return PrefsManager.getDefault().getLong(name); }
}
