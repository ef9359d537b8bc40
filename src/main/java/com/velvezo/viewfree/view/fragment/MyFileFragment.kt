/*
 * Listens on EventBus from onCreate to onDestroy, which is longer than its view lives, while init
 * wires the list: a vertical layout manager, pull-to-refresh and a first load. Each load passes
 * the activity and the recycler to DrawPreviewManager.showHistory.
 */
package com.velvezo.viewfree.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.DownloadUpEvent
import app.util.DrawPreviewManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tab 2, my files: the history of opened drawings. A tap opens one, the delete icon asks and then
 * removes it from the stored history, pulling down reloads the list.
 */
class MyFileFragment : BaseFragment() {

    override fun contentViewId(): Int = R.layout.fragment_my_file

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun init() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadList()
            // finishRefresh runs as soon as showHistory returns, so the refresh indicator ends at
            // once.
            it.finishRefresh()
        }
        loadList()
    }

    private fun loadList() {
        DrawPreviewManager.showHistory(requireActivity(), requireView().findViewById(R.id.recycler_view))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadUpEvent(event: DownloadUpEvent) {
        // Events can arrive between onDestroyView and onDestroy, when there is no view; the null
        // check keeps requireView in loadList from throwing. Only type 1 reloads.
        if (event.type == 1 && view != null) {
            loadList()
        }
    }
}
