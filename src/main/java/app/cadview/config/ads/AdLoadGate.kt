/*
 * Shares Ads.loadGate with config.ad.AdLoadGate, so callbacks stored here and there replace each
 * other. Only onSuccess and onError reach the engine.
 */
package app.cadview.config.ads

import android.app.Activity
import app.cadview.config.ad.Ads

/** The splash's preload of the second interstitial, which config.ad.AdLoadGate shows. */
class AdLoadGate {
    interface Callback {
        fun onCode(statusCode: Int)
        fun onSuccess()
        fun onError()
        fun onProgress(percent: Int)
    }

    fun loadSplash(activity: Activity, callback: Callback) = Ads.loadGate.load(activity, callback::onSuccess, callback::onError)

    fun isReady() = Ads.loadGate.isLoaded()

    fun setPlacement(placement: String) = Ads.loadGate.request(placement)

    companion object {
        // A second instance would still drive the same Ads.loadGate.
        val instance = AdLoadGate()
    }
}
