// Stand-in for hongyang's TagAdapter under its obfuscated name (not served): the items of a TagFlowLayout and their views.
package OooO0oO.OooOo0o.OooO00o.OooO00o

import android.view.View
import com.zhy.view.flowlayout.FlowLayout

abstract class o0OoOo0<T>(private val datas: List<T>) {
    internal val count get() = datas.size

    internal fun view(parent: FlowLayout, position: Int) = OooO0Oo(parent, position, datas[position])

    /** The view of one item. */
    abstract fun OooO0Oo(parent: FlowLayout?, position: Int, t: T?): View
}
