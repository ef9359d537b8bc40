/*
 * Lets the user pick one of three font-size steps with a snapping seek bar, saves the choice on
 * confirm, and also starts ad loading. initView first runs the two ad helpers, each gated on
 * AppConfig.isAdEnabled(). It then moves the thumb and the highlight to the stored size. The seek
 * bar listener tracks raw progress during a drag and, on release, snaps it to 0, 50 or 100,
 * recording the matching type string in seekBarType. The confirm button saves seekBarType and the
 * current time to AppPrefs, then closes the screen.
 */
package com.velvezo.viewfree.view.activity

import app.cadview.config.ad.AdLoadGate
import app.cadview.config.ad.NativeAdLoader
import app.util.ActivityNavigator
import app.util.AppConfig
import app.util.AppPrefs

import android.content.Context
import android.widget.SeekBar

import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity


/**
 * 字体大小
 */
class FontAdjustmentActivity : BaseActivity() {
    /**
     * Each view property is a getter, so findViewById runs on every access; the nullable ones let
     * the code skip views the layout may not contain.
     */
    private val seek_bar get() = findViewById<SeekBar>(R.id.seek_bar)
    private val ll_confirm get() = findViewById<android.view.View>(R.id.ll_confirm)
    private val tv_small get() = findViewById<android.widget.TextView?>(R.id.tv_small)
    private val tv_big get() = findViewById<android.widget.TextView?>(R.id.tv_big)
    private val tv_large get() = findViewById<android.widget.TextView?>(R.id.tv_large)
    private val iv_small get() = findViewById<android.widget.ImageView?>(R.id.iv_small)
    private val iv_big get() = findViewById<android.widget.ImageView?>(R.id.iv_big)
    private val iv_large get() = findViewById<android.widget.ImageView?>(R.id.iv_large)
    private val feed_container_exit_dialog get() = findViewById<android.widget.FrameLayout?>(R.id.feed_container_exit_dialog)
    /**
     * mStartProgress is the progress when a touch begins; mProgress is the latest raw progress,
     * which the release handler snaps to a step.
     */
    var mStartProgress = 0
    var mProgress = 0
    /**
     * Holds the step that confirm saves ("0", "1" or "2" after a drag); it starts from the stored
     * value, so confirming without dragging keeps that value.
     */
    var seekBarType = "0"

    companion object {
        fun start(context: Context?) {
            ActivityNavigator.startActivity(context, FontAdjustmentActivity::class.java, false, null)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_font_adjustment
    }

    override fun initView() {
        loadSimpleAd()
        initCpADPreloading()
        //提取到的字体 则恢复上次的结果
        val size = AppPrefs.getFontSize()
        // Maps the stored value to a thumb position: "0" gives 0, "1" gives 50, and any other
        // value gives 100.
        if (size == "0") {
            seek_bar.progress = 0
        } else if (size == "1") {
            seek_bar.progress = 50
        } else {
            seek_bar.progress = 100
        }
        setView(size)
        seekBarType = size
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Records every change, including those caused by the snapping assignments below,
                // because fromUser is not checked.
                mProgress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The !! throws if the listener receives a null SeekBar.
                mStartProgress = seekBar?.progress!!
                // A touch with no move snaps from where the thumb already is.
                mProgress = mStartProgress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 吸附到最近的档位: 0 / 50 / 100
                if (mProgress in 0..24) {
                    seekBar?.progress = 0
                    seekBarType = "0"
                } else if (mProgress in 25..74) {
                    seekBar?.progress = 50
                    seekBarType = "1"
                } else if (mProgress in 75..100) {
                    seekBar?.progress = 100
                    seekBarType = "2"
                }
            }
        })
        // The size and timestamp are written before finish(), so they are stored when the activity
        // closes.
        ll_confirm.setOnClickListener { AppPrefs.setFontSize(seekBarType); AppPrefs.setFontSizeTimeTwo(System.currentTimeMillis()); finish() }
    }

    /**
     * Sets the text color and selected state of the three label and icon pairs; each branch
     * assigns all six views, which clears the previous highlight. Strings with no branch change
     * nothing, and safe calls skip missing views.
     */
    fun setView(typeSize: String) {
        when (typeSize) {
            "0" -> {
                tv_small?.setTextColor(resources.getColor(R.color.colorFontSizeSelect))
                iv_small?.isSelected = true
                tv_big?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_big?.isSelected = false
                tv_large?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_large?.isSelected = false
            }

            "1" -> {
                tv_small?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_small?.isSelected = false
                tv_big?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_big?.isSelected = false
                tv_large?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_large?.isSelected = false
            }

            "2" -> {
                tv_small?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_small?.isSelected = false
                tv_big?.setTextColor(resources.getColor(R.color.colorFontSizeSelect))
                iv_big?.isSelected = true
                tv_large?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_large?.isSelected = false

            }

            "3" -> {
                tv_small?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_small?.isSelected = false
                tv_big?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_big?.isSelected = false
                tv_large?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_large?.isSelected = false

            }

            "4" -> {
                tv_small?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_small?.isSelected = false
                tv_big?.setTextColor(resources.getColor(R.color.color_font_size_unselected))
                iv_big?.isSelected = false
                tv_large?.setTextColor(resources.getColor(R.color.colorFontSizeSelect))
                iv_large?.isSelected = true
            }
        }
    }

    private fun loadSimpleAd() {
        // Returns early when the layout has no ad container, so no load is requested.
        if (feed_container_exit_dialog == null) return
        if (AppConfig.isAdEnabled()) {
            // When no ad is ready, starts a load that shows into the container on success and
            // calls showDefault() in the meantime. When one is ready, shows it at once. The
            // callback looks up the container again, since the getter runs findViewById on each
            // access.
            if (!NativeAdLoader.isReady()) {
                NativeAdLoader.load(this, object : NativeAdLoader.Callback {
                    override fun onSuccess() {
                        if (feed_container_exit_dialog != null) {
                            NativeAdLoader.show(feed_container_exit_dialog, this@FontAdjustmentActivity)
                        }
                    }

                    override fun onError() {

                    }
                })
                NativeAdLoader.showDefault()
            } else {
                if (feed_container_exit_dialog != null) {
                    NativeAdLoader.show(feed_container_exit_dialog, this@FontAdjustmentActivity)
                }
            }
        }
    }

    private fun initCpADPreloading() {
        if (AppConfig.isAdEnabled()) {
            // Starts a load whose success shows the ad on this activity. Independently of that
            // load, it then shows the ad at once if one is already ready, and otherwise calls
            // showPlacement.
            AdLoadGate.loadAd(this, object : AdLoadGate.Listener {
                override fun onSuccess() {
                    AdLoadGate.showAd(this@FontAdjustmentActivity)
                }

                override fun onError() {

                }

                override fun onStatus(downloadStatus: Int) {

                }

                override fun onProgress(downloadProgress: Int) {

                }
            })
            if (!AdLoadGate.isReady()) {
                AdLoadGate.showPlacement("")
            } else {
                AdLoadGate.showAd(this)
            }
        }
    }
}
