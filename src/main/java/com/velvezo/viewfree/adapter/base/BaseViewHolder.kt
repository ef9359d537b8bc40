/*
 * Row holder that caches child views by id, so each id is looked up with findViewById only once
 * per holder, and offers setters that fill ImageView and TextView children. BaseAdapter builds
 * holders through create, which inflates the layout against the parent without attaching it,
 * because RecyclerView attaches rows itself.
 */
package com.velvezo.viewfree.adapter.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(context: Context, itemView: View, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Maps a widget id to the child view found for it, and is kept across every bind of this
     * holder.
     */
    private val views = SparseArray<View>()

    companion object {
        fun create(context: Context, viewGroup: ViewGroup, @LayoutRes layoutId: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false)
            return BaseViewHolder(context, itemView, viewGroup)
        }
    }

    fun <T : View> getWidgetFromId(widgetId: Int): T {
        val widget = views.get(widgetId)
        if (null == widget) {
            // Look the view up once and cache it for later calls
            val view = itemView.findViewById<T>(widgetId)
            views.put(widgetId, view)
            return view
        }

        // Unchecked cast: the caller's T must match the view stored under this id, or a
        // ClassCastException is thrown where the result is used as T.
        return widget as T
    }

    /**
     * Setters return this so calls chain, e.g. setText(a, "x").setImageResource(b, r).
     */
    fun setImageResource(widgetId: Int, resId: Int): BaseViewHolder {
        getWidgetFromId<ImageView>(widgetId).setImageResource(resId)
        return this
    }

    fun setImageDrawable(widgetId: Int, drawable: Drawable): BaseViewHolder {
        getWidgetFromId<ImageView>(widgetId).setImageDrawable(drawable)
        return this
    }

    fun setTextResource(widgetId: Int, resId: Int): BaseViewHolder {
        getWidgetFromId<TextView>(widgetId).setText(resId)
        return this
    }

    fun setText(widgetId: Int, str: String): BaseViewHolder {
        getWidgetFromId<TextView>(widgetId).text = str
        return this
    }
}
