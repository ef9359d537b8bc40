/*
 * Fronts Ads.loadGate with two callback styles. load and loadAd both store the screen plus only
 * the success and error callbacks, and a fetch reports through whichever pair was stored last.
 */
package app.cadview.config.ad

import android.app.Activity

/** The second interstitial (tabs 1 and 3, a resume, the font screen); ads.AdLoadGate preloads it on the splash. */
object AdLoadGate {
    interface LoadCallback {
        fun onError()
        fun onSuccess()
        fun onProgress(px: Int)
        fun onStatus(mode: Int)
    }

    interface Listener {
        fun onSuccess()
        fun onError()
        fun onStatus(downloadStatus: Int)
        fun onProgress(downloadProgress: Int)
    }

    fun load(activity: Activity, callback: LoadCallback) = Ads.loadGate.load(activity, callback::onSuccess, callback::onError)

    fun loadAd(activity: Activity, listener: Listener) = Ads.loadGate.load(activity, listener::onSuccess, listener::onError)

    fun show(activity: Activity) = Ads.loadGate.show(activity)

    fun showAd(activity: Activity) = show(activity)

    fun isLoaded() = Ads.loadGate.isLoaded()

    fun isReady() = isLoaded()

    /**
     * Fetches only once a live screen is stored and Ads.allowed() holds; an empty placement uses
     * the engine's own id.
     */
    fun loadPlacement(placement: String) = Ads.loadGate.request(placement)

    fun showPlacement(placement: String) = loadPlacement(placement)
}
