/*
 * Fills each main tab item from its bean, with the icon drawable taken from idImage and the label
 * from strtv, using the fixed item_main_tab_layout row.
 */
package com.velvezo.viewfree.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvezo.viewfree.R
import com.velvezo.viewfree.bean.NewsletterTopBean

class NewsletterTopAdapter:
    BaseQuickAdapter<NewsletterTopBean, BaseViewHolder>(R.layout.item_main_tab_layout) {

    val logTag = "ProcessAdapter"


    override fun convert(baseViewHolder: BaseViewHolder, item: NewsletterTopBean) {
        val ivTab: ImageView = baseViewHolder.getView(R.id.iv_tab)
        val tvTab: TextView = baseViewHolder.getView(R.id.tv_tab)
        // idImage must be a drawable resource id, because getDrawable throws for an id it cannot
        // find.
        ivTab.setImageDrawable(context.getDrawable(item.idImage))
        tvTab.text = item.strtv

    }
}
