/*
 * Binds each PictureSelectionBean from its url and checked flag; the adapter keeps no selection of
 * its own, so moving the selection means changing the flags and rebinding the rows.
 */
package com.velvezo.viewfree.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvezo.viewfree.R
import com.velvezo.viewfree.bean.PictureSelectionBean

/**
 * Thumbnail strip: each picture, with its border shown while it is the selected one.
 */
class PictureSelectionAdapter(layoutResId: Int, data: MutableList<PictureSelectionBean>) :
    BaseQuickAdapter<PictureSelectionBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PictureSelectionBean) {
        holder.getView<ImageView>(R.id.iv_itme).setImageURI(Uri.parse(item.getUrl()))
        // INVISIBLE keeps the border's space, so rows keep their size as the selection moves.
        holder.getView<View>(R.id.rl_border).visibility = if (item.getChecked()) View.VISIBLE else View.INVISIBLE
    }
}
