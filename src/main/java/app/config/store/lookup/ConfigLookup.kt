package app.config.store.lookup

import app.util.AppPrefs
import app.util.PrefsHelper

// Reads config values from the app's prefs store; the current key is the one of the channel in force.
class ConfigLookup {
    companion object {
        fun resolve(key: String): String = PrefsHelper.getInstance().getString(key)

        @JvmStatic
        fun currentKey(): String = AppPrefs.IS_CURR_CHANNEL
    }
}
