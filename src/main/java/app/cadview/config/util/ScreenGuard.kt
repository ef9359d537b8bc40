package app.cadview.config.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util.AppConfig

/** Each time the user unlocks the screen, the main screen's next resume loads its interstitial again. */
object ScreenGuard {
    fun startGuard(context: Context) {
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                AppConfig.needReload = true
            }
        }, IntentFilter(Intent.ACTION_USER_PRESENT))
    }
}
