/*
 * Shows a centred full-width dialog whose close icon posts FontAdjustmentEvent("4") on the default
 * EventBus, notifies the action listener with an empty string and dismisses. The click handler is
 * attached in onCreate after super.onCreate, so the icon can be looked up in the dialog's layout.
 * initDialog sizes the window, refreshes AppConfig when the feed container view is present, and
 * calls FeedLoader.load each time it runs. The back key is ignored.
 */
package app.viewfree.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.cad.viewfree.base.BaseDialog
import app.events.FontAdjustmentEvent
import app.cad.viewfree.feed.FeedLoader
import app.util.AppConfig
import com.cad.view.free.R
import org.greenrobot.eventbus.EventBus

class LookingCalendarDialog(myContext: Context) : BaseDialog(myContext, R.style.NormalDialogFont) {
    val dialogContext: Context = myContext

    private val tag = "LookingCalendarDialog"
    private var actionListener: OnActionSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(View.OnClickListener { v: View? ->


            EventBus.getDefault().post(FontAdjustmentEvent("4"))
            // The listener is optional and receives "" rather than null.
            actionListener?.onActionSelected("")
            dismiss()

        })

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_looking_calendar
    }

    override fun initView() {
        super.initView()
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
        // findViewById returns null when the layout lacks this view, so the refresh is skipped in
        // that case.
        if (container != null  ) {
            AppConfig.refresh()
        }
        // Unlike the refresh above, this load runs whether or not the container view exists.
        FeedLoader.load()

    }

    override fun onPrepare() {
        super.onPrepare()

    }

    override fun onBackPressed() {
        // The back key does not close this dialog
    }

    fun setActionListener(listener: OnActionSelectedListener): LookingCalendarDialog {
        this.actionListener = listener
        return this
    }


    interface OnActionSelectedListener  {
        fun onActionSelected(str: String?)
    }
}
