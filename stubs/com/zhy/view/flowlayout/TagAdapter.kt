// Stand-in for hongyang's TagAdapter (not served): the items of a TagFlowLayout and their views.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T>(private val datas: List<T>) {
    fun getCount() = datas.size

    internal fun view(parent: FlowLayout, position: Int) = getView(parent, position, datas[position])

    /** The view of one item. */
    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View
}
