package app.adapter.layout

import app.adapter.layout.EmptyLayoutProperty as EmptyLayoutPropertyHolder
import app.adapter.layout.FooterLayoutProperty as FooterLayoutPropertyHolder
import app.adapter.layout.HeaderLayoutProperty as HeaderLayoutPropertyHolder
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
        @JvmStatic
        fun createEmptyLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                EmptyLayoutPropertyHolder(baseQuickAdapter)
    }
}
