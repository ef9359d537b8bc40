package app.ad.task

import android.content.Context
import app.cadview.config.ad.Ads

/** The ad layer's startup task: a past day's count of shown ads starts again from 0. */
object AdTaskHelper {
    fun startTask(context: Context) = Ads.rollDay()
}
