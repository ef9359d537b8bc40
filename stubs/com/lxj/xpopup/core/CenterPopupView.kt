// Stand-in for XPopup's CenterPopupView (not served): shows the layout of getImplLayoutId() centred over the activity.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

abstract class CenterPopupView(context: Context) : BasePopupView(context) {
    protected abstract fun getImplLayoutId(): Int

    override fun createContent(): View = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        .apply { (layoutParams as LayoutParams).gravity = Gravity.CENTER }
}
