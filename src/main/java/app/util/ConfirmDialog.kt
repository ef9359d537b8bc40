/*
 * Builds a centered confirmation dialog from a fixed layout and hands back its OK and Cancel
 * buttons. create replaces the title, message and captions only when the given strings are
 * non-empty, so otherwise the layout's own texts stay. No click handlers are attached here;
 * callers set them on okButton and cancelButton after create returns, then call show.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.cad.view.free.R

object ConfirmDialog {

    fun create(context: Activity, title: String, content: String, btnOKCaption: String, btnCancelCaption: String): ConfirmDialogView {
        // The two-argument constructor leaves fullWidth false, so this dialog keeps its themed
        // width.
        val dialog = ConfirmDialogView(context, R.style.CustomConfirmDialog)
        dialog.setContentView(R.layout.mine_dialog_confirm_update_app)
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        lp.gravity = Gravity.CENTER
        val tv = dialog.findViewById<View>(R.id.confirm_title) as TextView
        if (!TextUtils.isEmpty(title)) {
            tv.text = title
        }

        val tv_confirm_msg = dialog.findViewById<View>(R.id.tv_confirm_msg) as TextView
        if (!TextUtils.isEmpty(content)) {
            tv_confirm_msg.text = content
        }
        val okBtn = dialog.findViewById<View>(R.id.btnConfirm) as Button
        if (btnOKCaption.isNotEmpty()) {
            okBtn.text = btnOKCaption
        }
        dialog.okButton = okBtn
        val cancelBtn = dialog.findViewById<View>(R.id.btnCancelConfirm) as Button
        if (btnCancelCaption.isNotEmpty()) {
            cancelBtn.text = btnCancelCaption
        }
        dialog.cancelButton = cancelBtn
        return dialog
    }

    class ConfirmDialogView : Dialog {


        var imageView: ImageView? = null

        @JvmField var contentView: View? = null

        var okButton: Button? = null

        var cancelButton: Button? = null

        var editText: EditText? = null

        var fullWidth = false


        /**
         * Single-method listener for the confirm action.
         */
        interface Callback {

            fun onConfirm()
        }

        /**
         * The context must not be null; the !! throws otherwise.
         */
        constructor(c: Context?, theme: Int) : super(c!!, theme) {

        }

        /**
         * Closes on outside touch, sets the window gravity and, with fillWindow, marks the dialog
         * to stretch to screen width when shown.
         */
        constructor(context: Context, theme: Int, gravity: Int, fillWindow: Boolean) : super(context, theme) {
            setCanceledOnTouchOutside(true)
            fullWidth = fillWindow
            val window = window
            window!!.setGravity(gravity)
        }


        override fun setCanceledOnTouchOutside(cancel: Boolean) {
            super.setCanceledOnTouchOutside(cancel)
        }


        /**
         * Width is taken from the current screen width in pixels on every show call. The isShowing
         * guard skips super.show when the dialog is already visible.
         */
        override fun show() {
            if (fullWidth) {
                val window = window
                val attributes = window!!.attributes
                attributes.width = context.resources.displayMetrics.widthPixels
                getWindow()!!.attributes = attributes
            }
            if (!isShowing) {
                super.show()
            }
        }

    }


}
