/*
 * Declares factory methods for the header, footer and empty layout properties, and supplies static
 * default builders that create each property fresh for a given adapter.
 */
package app.adapter.layout

import com.chad.library.adapter.base.BaseQuickAdapter

interface LayoutPropertyFactory {
    fun headerLayoutProperty(adapter: BaseQuickAdapter<*, *>): HeaderLayoutProperty
    fun footerLayoutProperty(adapter: BaseQuickAdapter<*, *>): FooterLayoutProperty
    fun emptyLayoutProperty(adapter: BaseQuickAdapter<*, *>): EmptyLayoutProperty
    // Default implementations of the factory methods, each wrapping the given adapter.
    object LayoutPropertyFactoryImpl {
        /**
         * Static for Java callers; returns a new HeaderLayoutProperty bound to baseQuickAdapter on
         * each call and never a cached one.
         */
        @JvmStatic
        fun createHeaderLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                HeaderLayoutProperty(baseQuickAdapter)
        @JvmStatic
        fun createFooterLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                FooterLayoutProperty(baseQuickAdapter)
        /**
         * Builds a new EmptyLayoutProperty for the adapter; none of the numbered variants are
         * produced by these builders.
         */
        @JvmStatic
        fun createEmptyLayoutProperty(
                factory: LayoutPropertyFactory,
                baseQuickAdapter: BaseQuickAdapter<*, *>) =
                EmptyLayoutProperty(baseQuickAdapter)
    }
}
