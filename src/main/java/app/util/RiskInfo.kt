package app.util

import android.content.Context

object RiskInfo {
    fun getRiskInfo(context: Context): String? = DeviceTagProvider.getTag(context)
}
