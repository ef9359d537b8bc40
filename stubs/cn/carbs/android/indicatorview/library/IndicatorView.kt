// Stand-in for carbs' IndicatorView (not served): a row of children, one selected at a time; a tap selects and reports it.
package cn.carbs.android.indicatorview.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class IndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: OnIndicatorChangedListener? = null
    private var current = 0

    fun setOnIndicatorChangedListener(listener: OnIndicatorChangedListener) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        val index = childCount - 1
        child.setOnClickListener {
            if (index != current) listener?.onIndicatorChanged(current, index)
            current = index
        }
    }

    fun interface OnIndicatorChangedListener {
        fun onIndicatorChanged(oldIndex: Int, newIndex: Int)
    }
}
