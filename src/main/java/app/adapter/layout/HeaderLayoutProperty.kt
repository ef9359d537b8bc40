package app.adapter.layout

import OooO0oo.o00oOoO0.o0000OO0.o000O0o
import OooO0oo.o00oOooo.o00O00
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter

// Bound property reference to the adapter's header layout.
class HeaderLayoutProperty(adapter: BaseQuickAdapter<*, *>) :
        o000O0o(adapter) {
    override val name: String get() = "mHeaderLayout"
    override fun getOwner(): o00O00 =
            OooO0oo.o00oOoO0.o0000OO0.o00O00.OooO0Oo(BaseQuickAdapter::class.java)
    // JVM descriptor of a no-argument getter returning LinearLayout; it must agree with name and
    // with the cast in set.
    override fun getSignature(): String = "getMHeaderLayout()Landroid/widget/LinearLayout;"
    override fun get(): Any? = layoutField().get(receiver)
    // Null passes the cast; any value that is not a LinearLayout throws ClassCastException.
    override fun set(value: Any?) = layoutField().set(receiver, value as LinearLayout?)
}
