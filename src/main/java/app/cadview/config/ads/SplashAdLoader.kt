/*
 * Drives its own Splash engine. load fetches without showing and calls onShow once the ad is
 * loaded, after which show fills the container; when ads are not allowed, load calls onFail at
 * once.
 */
package app.cadview.config.ads

import android.app.Activity
import android.view.ViewGroup
import app.cadview.config.ad.Splash

/** Splash ad 2, shown when ad 1 is missing or has closed. */
class SplashAdLoader {
    interface Callback {
        fun onShow()
        fun onClose()
        fun onFail()
    }

    private val ad = Splash("splash_2")

    fun load(callback: Callback, activity: Activity, fetchOnly: Boolean) = ad.load(activity, callback::onShow, callback::onClose, callback::onFail)

    fun show(container: ViewGroup) = ad.show(container)

    companion object {
        val instance = SplashAdLoader()
    }
}
