/*
 * Holds one Feed placement, feed_mine: loadFeedAd requests it ahead of time, loadFeed loads it
 * with the activity and reports to the Callback, and showFeed places it in a container.
 */
package com.velvezo.viewfree.feed

import android.app.Activity
import android.view.ViewGroup
import app.cadview.config.ad.Feed

/** The feed of the "my" tab. */
object FeedAdManager {
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    private val ad = Feed("feed_mine")

    fun loadFeed(activity: Activity, callback: Callback) = ad.load(activity, callback::onSuccess, callback::onError)

    fun showFeed(container: ViewGroup, activity: Activity) = ad.show(container)

    fun loadFeedAd() = ad.request()
}
