/*
 * Generic RecyclerView adapter that inflates the same layout for every row and leaves filling each
 * row to subclasses through bindView. When a row is bound, its view stores its position as a tag
 * and sends its clicks to the adapter itself. onClick reads that tag back, looks up the item at
 * that position and passes the index and the item to the registered callback.
 */
package com.velvezo.viewfree.adapter.base

import app.progress.callback.ResultCallback
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : Any>(
    val context: Context,
    @LayoutRes val layoutId: Int,
    var list: List<T>
) : RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {
    
    private var itemClickListener:ResultCallback<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder.create(context, parent, layoutId)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.apply {
            tag = position
            setOnClickListener(this@BaseAdapter)
        }
        bindView(holder, list[position])
    }

    abstract fun bindView(holder: BaseViewHolder, data: T)

    override fun getItemCount() = list.size

    fun updateAllData(list: List<T>) {
        // Replaces the whole list and redraws every row, since no finer change is reported.
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener:ResultCallback<T>){
        this.itemClickListener = listener
    }

    override fun onClick(view: View) {
        // The tag is the position written in onBindViewHolder, so this index matches the list as
        // it was when the row was last bound.
        val index = view.tag as Int
        itemClickListener?.onResult(index,list[index])
    }
}
