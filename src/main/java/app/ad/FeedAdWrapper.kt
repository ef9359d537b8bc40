/*
 * Same shape as FeedAdLoader but with a separate Feed engine, so its ad and callbacks never mix
 * with that feed's. loadAd must run before preload can fetch.
 */
package app.ad

import android.app.Activity
import android.view.ViewGroup
import app.cadview.config.ad.Feed

/** The feed of library categories 2 and 4. */
object FeedAdWrapper {
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    private val ad = Feed("feed_lib_2_4")

    fun loadAd(activity: Activity, callback: Callback) = ad.load(activity, callback::onSuccess, callback::onError)

    fun showAd(container: ViewGroup, activity: Activity) = ad.show(container)

    fun preload() = ad.request()
}
