/*
 * Binds one help question row: the bean's isSelected flag picks a blue frame with blue text or a
 * grey frame with grey text, and the bean's name fills the question label.
 */
package com.velvezo.viewfree.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.base.BaseAdapter
import com.velvezo.viewfree.adapter.base.BaseViewHolder
import com.velvezo.viewfree.bean.HelpQuestionBean

class HelpQuestionAdapter(context: Context, id: Int, data: List<HelpQuestionBean>) : BaseAdapter<HelpQuestionBean>(context, id, data) {
    @SuppressLint("SuspiciousIndentation")
    override fun bindView(holder: BaseViewHolder, data: HelpQuestionBean) {
        var clContactItem = holder.getWidgetFromId<ConstraintLayout>(R.id.contact_item_cl_frame)
        val tv: TextView = holder.getWidgetFromId(R.id.contact_tv_question)
        // Both branches set the background and the text color, so a row view that is bound again
        // never keeps the look of an earlier item.
        if (data.isSelected) {
            clContactItem.setBackgroundResource(R.drawable.bg_radius_12_blue_while_contact)
            tv.setTextColor(ContextCompat.getColor(context,R.color.color_blue))
        } else {
            clContactItem.setBackgroundResource(R.drawable.bg_radius_12_grey_while)
            tv.setTextColor(ContextCompat.getColor(context,R.color.colorA9A9A9))
        }


        tv.text = data.name

    }
}
