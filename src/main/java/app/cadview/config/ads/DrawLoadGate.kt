package app.cadview.config.ads

import android.app.Activity
import android.view.ViewGroup
import app.cadview.config.ad.Splash

/** Splash ad 1: onShow when it is ready, onClose when it has been shown and closed, onFail when none came. */
class DrawLoadGate {
    interface DrawLoadTask {
        fun onShow()
        fun onClose()
        fun onFail()
    }

    private val ad = Splash("splash_1")

    fun load(task: DrawLoadTask, activity: Activity, fetchOnly: Boolean) = ad.load(activity, task::onShow, task::onClose, task::onFail)

    fun show(container: ViewGroup) = ad.show(container)

    companion object {
        val instance = DrawLoadGate()
    }
}
