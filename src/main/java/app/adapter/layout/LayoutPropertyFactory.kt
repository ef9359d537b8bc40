package app.adapter.layout

import app.adapter.layout.EmptyLayoutPropertyHolder
import app.adapter.layout.properties.FooterLayoutPropertyHolder
import app.adapter.layout.properties.HeaderLayoutPropertyHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Each default below builds a new holder around the adapter on every call, so nothing is cached or
 * shared between calls.
 */
interface LayoutPropertyFactory {
    fun headerLayoutProperty(adapter: BaseQuickAdapter<*, *>): HeaderLayoutPropertyHolder
    fun footerLayoutProperty(adapter: BaseQuickAdapter<*, *>): FooterLayoutPropertyHolder
    fun emptyLayoutProperty(adapter: BaseQuickAdapter<*, *>): EmptyLayoutPropertyHolder
    // Default implementations of the factory methods, each wrapping the given adapter.
    object LayoutPropertyFactoryImpl {
        @JvmStatic
        fun createHeaderLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                HeaderLayoutPropertyHolder(baseQuickAdapter)
        @JvmStatic
        fun createFooterLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                FooterLayoutPropertyHolder(baseQuickAdapter)
        /**
         * EmptyLayoutPropertyHolder comes from this package, while the header and footer holders
         * come from the properties subpackage.
         */
        @JvmStatic
        fun createEmptyLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                EmptyLayoutPropertyHolder(baseQuickAdapter)
    }
}
