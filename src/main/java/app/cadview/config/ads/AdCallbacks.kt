package app.cadview.config.ads

import android.app.Activity
import app.cadview.config.ad.Ads

/** The splash's preload of the first interstitial, which AdGate shows on the main screen. */
class AdCallbacks {
    interface Callback {
        fun onCode(statusCode: Int)
        fun onSuccess()
        fun onError()
        fun onProgress(percent: Int)
    }

    fun loadSplash(activity: Activity, callback: Callback) = Ads.gate.load(activity, callback::onSuccess, callback::onError)

    fun isReady() = Ads.gate.isLoaded()

    fun setPlacement(placement: String) = Ads.gate.request(placement)

    companion object {
        val instance = AdCallbacks()
    }
}
