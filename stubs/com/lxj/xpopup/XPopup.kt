// Stand-in for XPopup (not served): the builder that sets a popup's options, under the names the app calls (obfuscated ones too).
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

        fun Oooo0(value: Boolean) = apply { dismissOnBackPressed = value }

        fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }

        fun Oooo00O(value: Boolean) = dismissOnTouchOutside(value)

        fun hasShadow(value: Boolean) = apply { hasShadowBg = value }

        fun Oooo0o(value: Boolean) = hasShadow(value)

        fun Oooo0oO(value: Boolean) = apply { destroyOnDismiss = value }

        fun <T : BasePopupView> asCustom(popup: T): T = popup.also {
            it.dismissOnBackPressed = dismissOnBackPressed
            it.dismissOnTouchOutside = dismissOnTouchOutside
            it.hasShadowBg = hasShadowBg
            it.destroyOnDismiss = destroyOnDismiss
        }

        fun OooOOo(popup: BasePopupView) = asCustom(popup)

        fun asLoading() = asCustom(LoadingPopupView(context))
    }
}
