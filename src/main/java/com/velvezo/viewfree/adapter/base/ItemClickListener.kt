package com.velvezo.viewfree.adapter.base

import app.progress.callback.ResultCallback

/**
 * Row click of a BaseAdapter: hand it to setOnItemClickListener, clicks arrive as click(position, data).
 */
interface ItemClickListener<T> : ResultCallback<T> {
    fun click(position: Int, data: T)

    override fun onResult(code: Int, data: T) = click(code, data)
}
