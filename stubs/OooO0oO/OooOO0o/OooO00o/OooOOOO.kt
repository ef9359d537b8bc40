// Stand-in for ImmersionBar under its obfuscated name (not served so): hands on to the served com.gyf.immersionbar.ImmersionBar.
package OooO0oO.OooOO0o.OooO00o

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

class OooOOOO private constructor(private val bar: ImmersionBar) {
    fun o00OO00O() = apply { bar.transparentStatusBar() }

    fun oo0oOO0(darkFont: Boolean) = apply { bar.statusBarDarkFont(darkFont) }

    fun o000OO0o(darkIcon: Boolean) = apply { bar.navigationBarDarkIcon(darkIcon) }

    fun o0000OOo() = bar.init()

    companion object {
        fun o00OO0OO(activity: Activity) = OooOOOO(ImmersionBar.with(activity))
    }
}
