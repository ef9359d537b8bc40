package app.ads

import android.app.Activity
import app.cadview.config.ad.Ads
import app.util.showToast
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference

/**
 * The reward video that unlocks opening a drawing. A watched video calls onVideoWatched and, once
 * closed, onUnlocked; a video closed early calls onWatchCheck. With no video to be had (ads off or
 * none loaded) onFinished lets the drawing open; a video that fails while playing asks onRetry.
 */
object VideoUnlockManager {
    interface Callback {
        fun onWatchCheck(type: Int)
        fun onVideoWatched()
        fun onUnlocked(type: Int)
        fun onRetry()
        fun onFinished()
    }

    private var callback: Callback? = null
    private var activity: WeakReference<Activity>? = null
    private var video: RewardVideoAD? = null
    private var type = 1
    private var playing = false
    private var rewarded = false

    fun showUnlock(callback: Callback, activity: Activity) {
        this.callback = callback
        this.activity = WeakReference(activity)
    }

    /** true when a loaded video waits to be shown. */
    fun isUnlocked() = video?.isValid() == true

    /** Shows the tip, if any, and loads the video, which plays once it is cached. */
    fun showTip(tip: String) {
        val act = activity?.get() ?: return
        if (tip.isNotEmpty()) act.showToast(tip)
        load(act)
    }

    fun showRewardAd(activity: Activity, type: Int) {
        this.type = type
        val ready = video
        if (ready != null && ready.isValid()) {
            playing = true
            rewarded = false
            ready.showAD(activity)
        } else {
            load(activity)
        }
    }

    private fun load(activity: Activity) {
        if (!Ads.allowed()) {
            callback?.onFinished()
            return
        }
        playing = false
        val next = RewardVideoAD(activity, "reward_unlock", object : RewardVideoADListener {
            override fun onADLoad() {}
            override fun onVideoCached() = showRewardAd(activity, type)
            override fun onADShow() = Ads.countShown()
            override fun onADExpose() {}
            override fun onADClick() {}
            override fun onVideoComplete() {}

            override fun onReward(map: Map<String, Any>) {
                rewarded = true
                callback?.onVideoWatched()
            }

            override fun onADClose() {
                video = null
                if (rewarded) callback?.onUnlocked(type) else callback?.onWatchCheck(type)
            }

            override fun onError(error: AdError) {
                video = null
                if (playing) callback?.onRetry() else callback?.onFinished()
            }
        }, true)
        video = next
        next.loadAD()
    }
}
