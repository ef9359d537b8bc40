/*
 * Shows a centred full-width dialog with a seek bar. Confirm turns the bar's position into a level
 * string, hands it to the size listener if one is set, and closes. initDialog sizes the window and
 * calls AppConfig.refresh only when the layout holds the feed container view. The back key is
 * ignored.
 */
package app.viewfree.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import app.cad.viewfree.base.BaseDialog
import app.util.AppConfig
import com.cad.view.free.R

class FontAdjustmentDialog(val myContext: Context) :
    BaseDialog(myContext, R.style.NormalDialogFont) {
    private val tag = "FontAdjustmentDialog"
    var fontScale: Int = 0
    var fontLevel: Int = 0
    /**
     * Optional: with no listener set, Confirm still stores the level and closes.
     */
    private var sizeListener: OnSizeChangedListener? = null
    /**
     * Holds the last confirmed level and stays "0" until Confirm is first pressed.
     */
    var fontSizeValue = "0"

    interface OnSizeChangedListener {
        fun onSizeChanged(value: String?)
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_change_size
    }

    override fun initView() {
        super.initView()
        // Confirm hands on the seek bar's stop, "0" to "4", and closes.
        findViewById<View>(com.velvezo.viewfree.R.id.ll_confirm).setOnClickListener {
            // Adding 12 before dividing by 25 rounds to the nearest stop: progress 37 gives 49 /
            // 25 = 1, 38 gives 50 / 25 = 2, and 100 gives 4.
            fontSizeValue = ((findViewById<SeekBar>(com.velvezo.viewfree.R.id.seek_bar).progress + 12) / 25).toString()
            sizeListener?.onSizeChanged(fontSizeValue)
            dismiss()
        }
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        super.initDialog(savedInstanceState)

        val window = window
        val lp = window!!.attributes;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp

        val container = findViewById<FrameLayout>(com.velvezo.viewfree.R.id.feed_container_exit_dialog)
        // findViewById returns null when the inflated layout has no such view, and the refresh is
        // then skipped.
        if (container != null  ) {
            AppConfig.refresh()
        }
    }

    override fun onPrepare() {
        super.onPrepare()

    }

    override fun onBackPressed() {
        // The back key does not close this dialog
    }

    fun setSizeListener(listener: OnSizeChangedListener): FontAdjustmentDialog {
        this.sizeListener = listener
        return this
    }
}
