package app.cadview.config.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.util.AppConfig
import app.util.AppPrefs
import app.util.DateUtils
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference

/**
 * The part of the ad layer that every named loader shares: the switches all ads obey, the day's
 * count of shown ads, and one engine per kind of ad (interstitial, splash, feed).
 */
internal object Ads {
    /** The application, set by AdGate.start; a feed loaded with no screen at hand (FeedLoader) uses it. */
    var context: Context? = null

    /** The tab and resume interstitials; the splash preloads them through AdCallbacks and ads.AdLoadGate. */
    val gate = Interstitial("interstitial_main")
    val loadGate = Interstitial("interstitial_second")

    /** The feed of the exit and calendar dialogs, which FeedLoader preloads. */
    val dialogFeed = Feed("feed_dialog")

    /** Ads load when the check flag is off or the show-ad flag is on, and never on a white-listed ("2") device. */
    fun allowed() = (!AppPrefs.getCheckFlag() || AppConfig.isAdEnabled()) && AppPrefs.getWhiteListState() != "2"

    /** Starts a new day's count when the stored day is not today. */
    fun rollDay() {
        if (!DateUtils.isToday(AppPrefs.getToDayTime())) {
            AppPrefs.setToDayTime(System.currentTimeMillis())
            AppPrefs.setToDayAdShowTotal(0L)
        }
    }

    fun countShown() {
        rollDay()
        AppPrefs.setToDayAdShowTotal(AppPrefs.getToDayAdShowTotal() + 1)
    }
}

/** An interstitial: load() takes the screen and its callbacks, request() fetches, show() shows the fetched ad once. */
internal class Interstitial(private val posId: String) {
    private var activity: WeakReference<Activity>? = null
    private var onSuccess: () -> Unit = {}
    private var onError: () -> Unit = {}
    private var ad: UnifiedInterstitialAD? = null

    fun load(activity: Activity, onSuccess: () -> Unit, onError: () -> Unit) {
        this.activity = WeakReference(activity)
        this.onSuccess = onSuccess
        this.onError = onError
    }

    fun isLoaded() = ad?.isValid() == true

    fun request(placement: String) {
        val act = activity?.get() ?: return
        if (!Ads.allowed()) return
        val next = UnifiedInterstitialAD(act, placement.ifEmpty { posId }, object : UnifiedInterstitialADListener {
            override fun onADReceive() = onSuccess()
            override fun onNoAD(error: AdError) = onError()
            override fun onADClicked() {}

            override fun onADOpened() {
                AppConfig.isAdLoaded = true
                Ads.countShown()
            }

            override fun onADClosed() {
                AppConfig.isAdLoaded = false
            }
        })
        ad = next
        next.loadAD()
    }

    fun show(activity: Activity) {
        if (isLoaded()) ad?.show(activity)
    }
}

/** A splash ad: load() fetches it and reports it ready (onShow), show() fills a container until the ad closes. */
internal class Splash(private val posId: String) {
    private var ad: SplashAD? = null

    fun load(activity: Activity, onShow: () -> Unit, onClose: () -> Unit, onFail: () -> Unit) {
        if (!Ads.allowed()) return onFail()
        val next = SplashAD(activity, posId, object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) = onShow()
            override fun onADPresent() = Ads.countShown()
            override fun onADClicked() {}

            override fun onNoAD(error: AdError) {
                ad = null
                onFail()
            }

            override fun onADDismissed() {
                ad = null
                onClose()
            }
        }, 0)
        ad = next
        next.fetchAdOnly()
    }

    fun show(container: ViewGroup) {
        ad?.showAd(container)
    }
}

/** A feed ad: load() takes the screen and its callback, request() fetches, show() puts the fetched ad into a container. */
internal class Feed(private val posId: String) {
    private var activity: WeakReference<Activity>? = null
    private var callback: (Boolean) -> Unit = {}
    private var view: NativeExpressADView? = null

    fun load(activity: Activity, onSuccess: () -> Unit, onError: () -> Unit) {
        this.activity = WeakReference(activity)
        callback = { if (it) onSuccess() else onError() }
    }

    fun isReady() = view != null

    fun request(context: Context? = activity?.get(), done: (Boolean) -> Unit = callback) {
        if (context == null || !Ads.allowed()) return
        NativeExpressAD(context, ADSize(-1, -2), posId, object : NativeExpressAD.NativeExpressADListener {
            override fun onADLoaded(views: List<NativeExpressADView>) {
                view = views.firstOrNull()
                done(view != null)
            }

            override fun onNoAD(error: AdError) = done(false)
            override fun onRenderFail(view: NativeExpressADView) {}
            override fun onRenderSuccess(view: NativeExpressADView) {}
            override fun onADExposure(view: NativeExpressADView) = Ads.countShown()
            override fun onADClicked(view: NativeExpressADView) {}
            override fun onADClosed(view: NativeExpressADView) = view.destroy()
            override fun onADLeftApplication(view: NativeExpressADView) {}
        }).loadAD(1)
    }

    fun show(container: ViewGroup) {
        val ad = view ?: return
        view = null
        container.removeAllViews()
        container.addView(ad)
        ad.render()
    }
}
