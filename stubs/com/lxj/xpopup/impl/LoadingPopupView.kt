// Stand-in for XPopup's LoadingPopupView (not served): a centred spinner over the activity.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import com.lxj.xpopup.core.BasePopupView

class LoadingPopupView(context: Context) : BasePopupView(context) {
    override fun createContent(): View =
        ProgressBar(context).apply { layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
}
