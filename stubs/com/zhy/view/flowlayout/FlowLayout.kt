// Stand-in for hongyang's FlowLayout (not served): lays its children out in rows, starting a new row at the right edge.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

open class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private var widestRow = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else MeasureSpec.getSize(widthMeasureSpec)
        val height = flow(maxWidth, false)
        setMeasuredDimension(resolveSize(widestRow, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) =
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l, true)
    }

    // Walks the rows (placing the children when layout is true) and returns the height they take.
    private fun flow(maxWidth: Int, layout: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        widestRow = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Rows always start at the left padding here; the library's FlowLayout can also centre
            // or right-align rows through its tag_gravity attribute, which this stub ignores.
            if (x > paddingLeft && x + w > maxWidth - paddingRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            if (layout) child.layout(x + lp.leftMargin, y + lp.topMargin,
                x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            rowHeight = max(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            widestRow = max(widestRow, x + paddingRight)
        }
        return y + rowHeight + paddingBottom
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
