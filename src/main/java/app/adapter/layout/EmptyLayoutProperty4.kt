/*
 * Another empty-layout property bound to one adapter, built the same way as EmptyLayoutProperty.
 */
package app.adapter.layout

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to the adapter's empty layout.
class EmptyLayoutProperty4(adapter: BaseQuickAdapter<*, *>) :
        MutablePropertyReference0(adapter) {
    override val name: String get() = "mEmptyLayout"
    /**
     * Reports BaseQuickAdapter's KClass as the declaring container, which is the same class
     * layoutField searches.
     */
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    override fun getSignature(): String = "getMEmptyLayout()Landroid/widget/FrameLayout;"
    /**
     * Each read redoes the field lookup, so every call pays the cost of reflection.
     */
    override fun get(): Any? = layoutField().get(receiver)
    override fun set(value: Any?) = layoutField().set(receiver, value as FrameLayout?)
}
