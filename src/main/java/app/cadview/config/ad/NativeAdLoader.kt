package app.cadview.config.ad

import android.app.Activity
import android.view.ViewGroup

/** The feed of the font screen's exit area; FeedLoader preloads the same ad from the calendar dialog. */
object NativeAdLoader {
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    fun isReady() = Ads.dialogFeed.isReady()

    fun load(activity: Activity, callback: Callback) = Ads.dialogFeed.load(activity, callback::onSuccess, callback::onError)

    /** Fetches the ad of the default placement. */
    fun showDefault() = Ads.dialogFeed.request()

    fun show(container: ViewGroup?, activity: Activity) {
        if (container != null) Ads.dialogFeed.show(container)
    }
}
