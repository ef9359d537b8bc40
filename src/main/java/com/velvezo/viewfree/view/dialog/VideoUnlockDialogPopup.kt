/*
 * A centered XPopup dialog offering to unlock a video: onCreate binds the close icon and the
 * unlock button, and both dismiss the popup, but only the unlock path notifies the listener,
 * through onConfirm.
 */
package com.velvezo.viewfree.view.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.velvezo.viewfree.R

/**
 * 视频解锁弹窗
 */

class VideoUnlockDialogPopup(context: Context) : CenterPopupView(context) {
    var listener: OnUnlockListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_unlock
    }

    override fun onCreate() {
        super.onCreate()

        val iv_close: ImageView = findViewById(R.id.iv_close)   // 关闭
        // The view is found as a QMUIRoundLinearLayout but held as its LinearLayout base, because
        // only a click listener is attached.
        val ll_right: LinearLayout = findViewById<QMUIRoundLinearLayout>(R.id.ll_right) // 我要解锁
        val passwordEdit: EditText = findViewById(R.id.input_et_password) // 密码

        iv_close.setOnClickListener { view -> onCloseClick(this, view) }
        ll_right.setOnClickListener { view -> onConfirmClick(this, view) }
    }

    interface OnUnlockListener {
        fun onConfirm() //我要解锁
        fun cancel()
    }

    override fun onDismiss() {
        super.onDismiss()
    }


    /**
     * 取消
     */
    private fun onCloseClick(popup: VideoUnlockDialogPopup, view: View) {
        // Closing dismisses without calling the listener, so cancel() is not triggered from here.
        popup.dismiss()
    }

    /**
     * 我要解锁
     */
    private fun onConfirmClick( popup: VideoUnlockDialogPopup, view: View) {
        // Dismissal comes before onConfirm, so the listener runs while the popup is already
        // closing.
        popup.dismiss()
        val listener = popup.listener
        listener?.onConfirm()
    }


}
