package app.util

import android.os.Build

object DeviceInfo {
    fun getBrand(): String = Build.BRAND
}
