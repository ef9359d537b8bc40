// Stand-in for hongyang's TagFlowLayout (not served): one view per adapter item, laid out as a FlowLayout, taps reported.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TagFlowLayout(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {
    private var listener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) for (i in 0 until value.getCount()) {
                addView(value.view(this, i).apply { setOnClickListener { listener?.onTagClick(it, i, this@TagFlowLayout) } })
            }
        }

    fun setOnTagClickListener(listener: OnTagClickListener) {
        this.listener = listener
    }

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }
}
