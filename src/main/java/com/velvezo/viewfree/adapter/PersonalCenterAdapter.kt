package com.velvezo.viewfree.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.base.BaseAdapter
import com.velvezo.viewfree.adapter.base.BaseViewHolder
import com.velvezo.viewfree.bean.PersonalCenterBean

class PersonalCenterAdapter(context: Context, id: Int, data: List<PersonalCenterBean>) : BaseAdapter<PersonalCenterBean>(context, id, data) {
    // The switch's state, so a rebound row shows what the user chose.
    private var notificationOn = true

    override fun bindView(holder: BaseViewHolder, data: PersonalCenterBean) {
        holder.setImageResource(R.id.iv_icon,data.icon)
        holder.setTextResource(R.id.tv_name,data.name)
        val ivItemSettingImg = holder.getWidgetFromId<ImageView>(R.id.iv_item_setting_img)

        // Rows are matched by resolved text rather than resource id, so any item whose name reads
        // the same as notification_message gets the switch.
        if (context.getString(data.name) == context.getString(R.string.notification_message)) {
            holder.setImageResource(R.id.iv_item_setting_img,data.icon)
            // 设置ImageView上的图片
            ivItemSettingImg.setImageResource(R.drawable.selector_notification_switch)

            // The switch starts selected and keeps the user's choice across binds.
            ivItemSettingImg.isSelected =  notificationOn

            val toggleClickListener = ToggleClickListener(ivItemSettingImg)
            ivItemSettingImg.setOnClickListener(toggleClickListener)


        } else {
            ivItemSettingImg.setImageResource(R.mipmap.ic_wechatclean_list_readmore)
        }

    }

    /**
     * Flipping isSelected lets the selector drawable swap images; the adapter keeps the new state,
     * not the bean.
     */
    inner class ToggleClickListener(private val imageView: ImageView) : View.OnClickListener {
        override fun onClick(view: View?) {
            // 切换ImageView的选中状态
            imageView.isSelected = !imageView.isSelected
            notificationOn = imageView.isSelected
        }
    }
}
