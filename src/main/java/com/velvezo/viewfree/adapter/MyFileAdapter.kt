package com.velvezo.viewfree.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvezo.viewfree.R
import com.velvezo.viewfree.bean.DrawInfoBean

/**
 * History row: name, time it was opened, and the thumbnail (a placeholder when the drawing has none).
 */
class MyFileAdapter(layoutResId: Int, data: MutableList<DrawInfoBean>?) :
    BaseQuickAdapter<DrawInfoBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DrawInfoBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_desc, item.createTime)
        Glide.with(context).load(item.thumbnailUrl).fallback(R.drawable.ph_image)
            .into(holder.getView<ImageView>(R.id.iv_image))
    }
}
