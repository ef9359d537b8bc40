// Stand-in for XPopup's BasePopupView (not served): a full-screen layer over the activity that holds the popup's content.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var dismissOnBackPressed = true
    internal var dismissOnTouchOutside = true
    internal var hasShadowBg = true
    internal var destroyOnDismiss = false
    private var created = false

    val isShow: Boolean get() = parent != null

    init {
        isFocusableInTouchMode = true
    }

    /** The popup's content, with FrameLayout params that place it. */
    protected abstract fun createContent(): View

    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    fun show(): BasePopupView {
        if (isShow) return this
        if (!created) {
            addView(createContent().apply { isClickable = true })
            created = true
            onCreate()
        }
        setBackgroundColor(if (hasShadowBg) 0x80000000.toInt() else Color.TRANSPARENT)
        ((context as Activity).window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestFocus()
        return this
    }

    fun dismiss() {
        if (!isShow) return
        (parent as ViewGroup).removeView(this)
        if (destroyOnDismiss) {
            removeAllViews()
            created = false
        }
        onDismiss()
    }

    // A touch outside the content (the content itself is clickable and keeps its touches).
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && dismissOnTouchOutside) dismiss()
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss()
        return true
    }
}
