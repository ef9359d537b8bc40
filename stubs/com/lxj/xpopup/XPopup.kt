// Stand-in for XPopup (not served): the builder that sets a popup's options.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView

object XPopup {
    class Builder(private val context: Context) {
        private var dismissOnBackPressed = true
        private var dismissOnTouchOutside = true
        private var hasShadowBg = true
        private var destroyOnDismiss = false

        fun dismissOnBackPressed(value: Boolean) = apply { dismissOnBackPressed = value }

        fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }

        fun hasShadowBg(value: Boolean) = apply { hasShadowBg = value }

        fun isDestroyOnDismiss(value: Boolean) = apply { destroyOnDismiss = value }

        fun <T : BasePopupView> asCustom(popup: T): T = popup.also {
            it.dismissOnBackPressed = dismissOnBackPressed
            it.dismissOnTouchOutside = dismissOnTouchOutside
            it.hasShadowBg = hasShadowBg
            it.destroyOnDismiss = destroyOnDismiss
        }

        fun asLoading() = asCustom(LoadingPopupView(context))
    }
}
