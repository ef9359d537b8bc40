// Stand-in for XPopup's entry point under an obfuscated name (not served): gives an XPopup.Builder.
package OooO0oO.OooOOOO.OooO0O0

import android.content.Context
import com.lxj.xpopup.XPopup

object OooO0O0 {
    fun OooO0O0_2(context: Context) = XPopup.Builder(context)
}
