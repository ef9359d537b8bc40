package app.cadview.config.ad

import android.app.Activity
import android.content.Context

/** Starts the ad layer, and the interstitial of the first tab and of a resume (the one the splash preloads first). */
object AdGate {
    interface AdCallback {
        fun onError()
        fun onSuccess()
        fun onProgress(px: Int)
        fun onStatus(mode: Int)
    }

    fun start(context: Context) {
        Ads.context = context.applicationContext
    }

    fun load(activity: Activity, callback: AdCallback) = Ads.gate.load(activity, callback::onSuccess, callback::onError)

    fun show(activity: Activity) = Ads.gate.show(activity)

    fun isLoaded() = Ads.gate.isLoaded()

    fun loadPlacement(placement: String) = Ads.gate.request(placement)
}
