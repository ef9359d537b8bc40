package com.velvezo.viewfree.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.velvezo.viewfree.R
import com.velvezo.viewfree.bean.DrawInfoBean
import android.widget.ImageView
import android.widget.TextView

/**
 * The cast never fails at runtime because List and MutableList share one JVM type; adding or
 * removing items later works only if the passed list supports it.
 */
class DrawInfoAdapter(layoutResId: Int, drawings: List<DrawInfoBean?>?) :
    BaseQuickAdapter<DrawInfoBean?, BaseViewHolder>(layoutResId, drawings as MutableList<DrawInfoBean?>?) {

    override fun convert(baseViewHolder: BaseViewHolder, drawInfo: DrawInfoBean?) {
        val ivImg: ImageView = baseViewHolder.getView(R.id.iv_image)
        val btnType: QMUIRoundButton = baseViewHolder.getView(R.id.btn_label)
        val tvName: TextView = baseViewHolder.getView(R.id.tv_name)

        tvName.text = "${drawInfo?.name}.dwg"

        val drawType: Int? = drawInfo?.drawingCategoryId
        // Category ids 1 to 4 map to the plant, building, furniture and transport labels; any
        // other id, or none, shows the layout's plain drawing label.
        when (drawType) {
            1 -> {
                btnType.text = "植物"
            }
            2 -> {
                btnType.text = "建筑"
            }
            3 -> {
                btnType.text = "家具"
            }
            4 -> {
                btnType.text = "交通"
            }
            else -> {
                // The layout's own label, so a recycled row drops the earlier item's category.
                btnType.text = "图纸"
            }
        }

        Glide.with(context)
            .load(drawInfo?.thumbnailUrl).into(ivImg)

    }
}
