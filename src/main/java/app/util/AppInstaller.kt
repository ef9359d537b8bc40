package app.util

import android.app.Activity
import android.content.Context
import android.provider.Settings

/**
 * The install handshake of a new install: records where the app is installed, then registers
 * the device through AdStartConfig (source 1: the splash retries once by itself).
 */
class AppInstaller {

    fun openInstall(activity: Activity) {
        AppConfig.sharedInstance.setInstallPath(activity.applicationInfo.sourceDir)
        AdStartConfig.instance.install(activity, 1)
    }

    fun installDelayed(activity: Activity) = openInstall(activity)

    fun getUserTag(context: Context): String? = SdkTagProvider.getTag(context)

    /** The stored device id, else the Android id. */
    fun getDeviceId(context: Context): String = AppPrefs.getDeviceId()
        .ifEmpty { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty() }

    companion object {
        val instance = AppInstaller()
    }
}
