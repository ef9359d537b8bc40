package app.util;

import android.content.Context;

import com.velvezo.viewfree.App;

/**
 * The app's default preferences (the file PrefsManager.getDefault names), read fresh from the
 * Application each time. Missing keys read as "", 0 or the given default.
 */
public class PrefsHelper extends PrefsManager {

    public static final String installTimeKey = "install_time";
    public static final String baiduIdKey = "baidu_id";
    public static final String uninstallKey = "uninstall_flag";

    private PrefsHelper() {
        super(App.application.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static PrefsHelper getInstance() {
        return new PrefsHelper();
    }

    public String getStringOrDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }
}
