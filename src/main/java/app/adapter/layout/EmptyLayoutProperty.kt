package app.adapter.layout

import OooO0oo.o00oOoO0.o0000OO0.o000O0o
import OooO0oo.o00oOooo.o00O00
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter

internal fun o000O0o.layoutField() = BaseQuickAdapter::class.java.getDeclaredField(name).apply { isAccessible = true }
// Bound property reference to the adapter's empty layout.
class EmptyLayoutProperty(adapter: BaseQuickAdapter<*, *>) :
        o000O0o(adapter) {
    override val name: String get() = "mEmptyLayout"
    override fun getOwner(): o00O00 =
            OooO0oo.o00oOoO0.o0000OO0.o00O00.OooO0Oo(BaseQuickAdapter::class.java)
    // The empty layout is a FrameLayout, unlike header and footer, so this descriptor and the cast
    // in set differ from theirs.
    override fun getSignature(): String = "getMEmptyLayout()Landroid/widget/FrameLayout;"
    override fun get(): Any? = layoutField().get(receiver)
    // Null passes the cast; a LinearLayout or other non-FrameLayout value throws
    // ClassCastException.
    override fun set(value: Any?) = layoutField().set(receiver, value as FrameLayout?)
}
