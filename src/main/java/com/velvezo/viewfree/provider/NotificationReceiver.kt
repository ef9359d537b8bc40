package com.velvezo.viewfree.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.cadview.config.ad.Ads

/** When the date changes, the count of shown ads starts again from 0. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Ads.rollDay()

    companion object {
        fun registerReceiver(context: Context) {
            context.applicationContext.registerReceiver(NotificationReceiver(), IntentFilter(Intent.ACTION_DATE_CHANGED))
        }
    }
}
