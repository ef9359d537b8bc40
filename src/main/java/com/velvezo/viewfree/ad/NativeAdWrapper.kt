/*
 * Holds one Feed placement, feed_home: preload requests it ahead of time, loadAd loads it with the
 * activity and reports to the Callback, and show places it in a container.
 */
package com.velvezo.viewfree.ad

import android.app.Activity
import android.view.ViewGroup
import app.cadview.config.ad.Feed

/** The feed of the home tab. */
object NativeAdWrapper {
    abstract class Callback {
        abstract fun onSuccess()
        abstract fun onError()
    }

    private val ad = Feed("feed_home")

    fun loadAd(activity: Activity, callback: Callback) = ad.load(activity, callback::onSuccess, callback::onError)

    fun show(container: ViewGroup, activity: Activity) = ad.show(container)

    fun preload() = ad.request()
}
