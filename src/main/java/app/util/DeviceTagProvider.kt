package app.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.File

object DeviceTagProvider {

    /** Risk flags of this device, e.g. "root=0;emulator=1;adb=0". */
    @JvmStatic
    fun getTag(context: Context): String = listOf(
        "root" to listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() },
        "emulator" to (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"),
        "adb" to (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1)
    ).joinToString(";") { "${it.first}=${if (it.second) 1 else 0}" }
}
