/*
 * Header-layout property bound to one adapter, identical in behaviour to HeaderLayoutProperty.
 */
package app.adapter.layout

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to the adapter's header layout.
class HeaderLayoutProperty3(adapter: BaseQuickAdapter<*, *>) :
        MutablePropertyReference0(adapter) {
    override val name: String get() = "mHeaderLayout"
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    override fun getSignature(): String = "getMHeaderLayout()Landroid/widget/LinearLayout;"
    /**
     * Returns the current header LinearLayout of receiver, the adapter given to the constructor,
     * or null if the field holds none.
     */
    override fun get(): Any? = layoutField().get(receiver)
    override fun set(value: Any?) = layoutField().set(receiver, value as LinearLayout?)
}
