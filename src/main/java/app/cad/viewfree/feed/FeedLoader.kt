package app.cad.viewfree.feed

import app.cadview.config.ad.Ads

/** Preloads the dialogs' feed (shown by NativeAdLoader) once the ad layer has started. */
object FeedLoader {
    fun load() = Ads.dialogFeed.request(Ads.context) {}
}
