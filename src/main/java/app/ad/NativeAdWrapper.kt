/*
 * Another separate Feed engine behind the same calls. showAd takes the fetched ad only once, so a
 * second show without a new preload leaves the container as it was.
 */
package app.ad

import android.app.Activity
import android.view.ViewGroup
import app.cadview.config.ad.Feed

/** The feed of the library's "all" tab. */
object NativeAdWrapper {
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    private val ad = Feed("feed_lib")

    fun loadAd(activity: Activity, callback: Callback) = ad.load(activity, callback::onSuccess, callback::onError)

    fun showAd(container: ViewGroup, activity: Activity) = ad.show(container)

    fun preload() = ad.request()
}
