package com.velvezo.viewfree.view.fragment

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.DownloadUpEvent
import app.util.AppPrefs
import app.util.DrawPreviewManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.MyFileAdapter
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
            it.finishRefresh()
        }
        loadList()
    }

    private fun loadList() {
        val list = DrawPreviewManager.getHistory() ?: ArrayList()
        val adapter = MyFileAdapter(R.layout.item_view_record, list)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            DrawPreviewManager.openFile(requireActivity(), bean.ossUrl, bean.name, bean)
        }
        adapter.addChildClickViewIds(R.id.iv_delete)
        adapter.setOnItemChildClickListener { _, _, position ->
            AlertDialog.Builder(requireActivity())
                .setTitle("确定删除")
                .setMessage("确定要删除此文件？")
                .setPositiveButton("确定") { dialog, _ ->
                    list.removeAt(position)
                    AppPrefs.setDrawInfoBeanHistory(Gson().toJson(list))
                    adapter.notifyDataSetChanged()
                    dialog.dismiss()
                }.setNegativeButton(R.string.common_permission_denied) { dialog, _ -> dialog.dismiss() }
                .show()
        }
        if (list.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty_view)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadUpEvent(event: DownloadUpEvent) {
        if (event.type == 1 && view != null) {
            loadList()
        }
    }
}
