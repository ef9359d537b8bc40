/*
 * Gives tab 2 an Interstitial engine of its own, apart from Ads.gate and Ads.loadGate. Call load,
 * then loadPlacement; show shows only once isLoaded is true.
 */
package app.cadview.config.ad

import android.app.Activity

/** The interstitial of tab 2. */
object GmcpAdUtils {
    interface LoadCallback {
        fun onError()
        fun onSuccess()
        fun onProgress(px: Int)
        fun onStatus(mode: Int)
    }

    private val ad = Interstitial("interstitial_tab")

    fun load(activity: Activity, callback: LoadCallback) = ad.load(activity, callback::onSuccess, callback::onError)

    fun show(activity: Activity) = ad.show(activity)

    fun isLoaded() = ad.isLoaded()

    fun loadPlacement(placement: String) = ad.request(placement)
}
