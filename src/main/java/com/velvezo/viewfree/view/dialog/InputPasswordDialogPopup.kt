/*
 * A centered XPopup dialog that collects a password and reports it through the optional listener:
 * onCreate binds the cancel and confirm texts, cancel dismisses and then calls cancel(), and
 * confirm passes on the trimmed input without dismissing.
 */
package com.velvezo.viewfree.view.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.velvezo.viewfree.R

/**
 * 输入密码弹窗
 */

class InputPasswordDialogPopup(context: Context) : CenterPopupView(context) {
    /**
     * Set this before the user taps; while it is null, cancel only dismisses and confirm does
     * nothing.
     */
    var listener: OnInputPasswordListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_inputpassword_dialog
    }

    override fun onCreate() {
        super.onCreate()

        val cancelTv: TextView = findViewById(R.id.exit_tv_cancel1)   // 取消
        val checkTv: TextView = findViewById(R.id.exit_tv_check)  // 确定
        val passwordEdit: EditText = findViewById(R.id.input_et_password) // 密码

        cancelTv.setOnClickListener { view -> onCancelClick(this, view) }
        checkTv.setOnClickListener { view -> onConfirmClick(passwordEdit, this, view) }
    }

    interface OnInputPasswordListener {
        fun onPasswordInput(password: String)
        fun cancel()
    }

    override fun onDismiss() {
        super.onDismiss()
    }


    /**
     * 取消
     */
    private fun onCancelClick(popup: InputPasswordDialogPopup, view: View) {
        popup.dismiss()
        val listener = popup.listener
        listener?.cancel()
    }

    /**
     * 确定
     */
    private fun onConfirmClick(passwordEdit: EditText, popup: InputPasswordDialogPopup, view: View) {
        // Whitespace is trimmed, so input made only of spaces arrives as an empty string; the
        // popup stays open, so closing it is up to the listener.
        val password: String = passwordEdit.text.toString().trim()
        val listener = popup.listener
        listener?.onPasswordInput(password)
    }


}
