/*
 * Lets the user search a preloaded list of drawings by name, keeps a list of past search terms,
 * and opens the drawing they pick. Search terms are stored in AppPrefs as a JSON string list:
 * initHistory shows them as tags, setHistoryData adds new ones, and tapping a tag runs
 * searchListData again. searchListData filters AppConfig.sharedInstance.drawInfoBeanList and fills
 * a two-column grid. Tapping an item checks storage permission, then either opens the copy in the
 * app data directory or starts a download tagged 8, which onDownloadFileTaskEvent opens when it
 * finishes. EventBus registration in initView must be paired with the unregister in onDestroy.
 */
package com.velvezo.viewfree.view.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cadviewer.dwg.CadViewerLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.SearchLibPaperAdapter
import com.velvezo.viewfree.base.BaseActivity
import com.velvezo.viewfree.bean.DrawInfoBean
import app.events.DownloadFileTaskEvent
import app.events.DownloadUpEvent
import app.util.AntiRepeatClick
import app.util.AppConfig
import app.util.AppPrefs
import app.util.DateTimeUtils
import app.util.DrawPreviewManager
import app.util.FileDownloader
import com.velvezo.viewfree.util.PermissionInterceptor
import com.velvezo.viewfree.view.dialog.VideoUnlockDialogPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.io.File
import java.lang.reflect.Type
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for searching the drawing library; drawInfoBean carries the tapped item between the grid
 * click, the unlock dialog and the download event.
 */
class SearchLibPaperActivity : BaseActivity() {
    /**
     * Log tag used by every Log call in this class.
     */
    private val TAG = "PaperLibFragment"

    /**
     * Colour and user values passed as they are to openDwgMarkEdit in showUnlockDialog.
     */
    private val mnMarkColor = 1;
    private val msMarkUser = ""
    /**
     * Set on each grid tap before the file is opened or downloaded. showUnlockDialog records it in
     * the preview history, and onDownloadFileTaskEvent falls back to it.
     */
    var drawInfoBean: DrawInfoBean? = null

    /**
     * Holds the unlock popup so showUnlockDialog can tell whether one is already on screen.
     */
    var unlockPopupView: BasePopupView? = null
    /**
     * Replaced with a new adapter on every search, so it always belongs to the latest result list.
     */
    var drawInfoAdapter: SearchLibPaperAdapter? = null
    var list = ArrayList<DrawInfoBean>()


    companion object {
        // Builds a plain intent with no extras, so the screen needs no input from its caller.
        fun startActivity(context: Context) {
            val intent = Intent(context, SearchLibPaperActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Builds one round-button tag per history term. The view is inflated against the flow layout
     * with attachToRoot false, so it gets that parent's layout params and TagFlowLayout adds it
     * itself.
     */
    inner class HistoryTagAdapter constructor(datas: List<String>) :
        TagAdapter<String>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
            val tagView: View = layoutInflater.inflate(
                R.layout.item_lib_paper_search_history,
                findViewById(R.id.flowLayout), false
            )
            val qmuiRoundButtonView = tagView.findViewById<QMUIRoundButton>(R.id.btn_label)
            qmuiRoundButtonView.text = s
            return tagView
        }

    }

    /**
     * Gson needs an anonymous TypeToken subclass to keep the List<String> element type past
     * erasure. This class and StringListTypeToken are identical and used the same way.
     */
    inner class HistoryListTypeToken : TypeToken<List<String>>() {}

    inner class StringListTypeToken : TypeToken<List<String>>() {}

    //初始化历史搜索
    private fun initHistory() {
        //查询本地历史记录
        findViewById<ConstraintLayout>(R.id.cl_search_history).visibility = View.VISIBLE
        // A JSON array of terms, or an empty string after a clear. When the string is empty no
        // adapter is set, so the flow layout keeps whatever tags it showed before.
        val searchHistory = AppPrefs.getSearchHistory()
        if (!TextUtils.isEmpty(searchHistory)) {
            val gson = Gson()
            val listType: Type = HistoryListTypeToken().type
            val historyList: List<String> = gson.fromJson(searchHistory, listType)
            val historyTagAdapter = HistoryTagAdapter(historyList)
            findViewById<TagFlowLayout>(R.id.flowLayout).adapter = historyTagAdapter
            // The listener captures this call's historyList, so index i matches the tags built
            // here. Returning true marks the tap as consumed. A tag tap searches but does not add
            // to history, because the term is already stored.
            findViewById<TagFlowLayout>(R.id.flowLayout).setOnTagClickListener { view, i, parent ->
                if (AntiRepeatClick.isClickAllowed()) {
                    searchListData(historyList[i])
                }
                true
            }
        }
    }


    /**
     * Shows the unlock popup once. On confirm it opens a DWG/DWF path in the CAD viewer and
     * records drawInfoBean in the preview history; any other suffix gets an alert instead.
     */
    private fun showUnlockDialog(strFilePath: String) {
        // A popup already on screen blocks a second one.
        if (unlockPopupView != null && unlockPopupView!!.isShow) {
            return
        }

        val unlockPopup = VideoUnlockDialogPopup(this)
        unlockPopup.listener = (object : VideoUnlockDialogPopup.OnUnlockListener {
            override fun onConfirm() {
                Log.d(TAG, "path:$strFilePath")
                // The suffix is the last four characters, lowercased: "plans/A.DWG" gives ".dwg".
                val suffix = strFilePath.substring(strFilePath.length - 4, strFilePath.length)
                    .lowercase(Locale.getDefault())
                when (suffix) {
                    ".dwg", ".dwf" -> {
                        // Takes the text after the first "/", unlike the grid tap, which uses the
                        // last one: "a/b/c.dwg" gives "b/c.dwg".
                        val startIndex = strFilePath.indexOf("/")
                        val name = strFilePath.substring(startIndex + 1)
                        val cadViewerLauncher = CadViewerLauncher()
                        cadViewerLauncher.setup(this@SearchLibPaperActivity)


                        cadViewerLauncher.openDwgMarkEdit(
                            this@SearchLibPaperActivity,
                            strFilePath,
                            name,
                            msMarkUser,
                            mnMarkColor
                        )
                        val drawInfoBeanHistory = DrawPreviewManager.getHistory() as ArrayList<DrawInfoBean?>?

                        var collection: MutableCollection<DrawInfoBean?> = ArrayList()
                        // In this branch collection refers to the loaded history list itself, so
                        // add() extends that list before it is saved.
                        if (drawInfoBeanHistory != null && drawInfoBeanHistory.size != 0) {
                            collection = drawInfoBeanHistory
                            // 是否在搜索记录中
                            var isAdd = true
                            // A drawing counts as already recorded only when both ossUrl and name
                            // match. The loop runs to the end and only clears the flag.
                            for (draw_info in drawInfoBeanHistory) {
                                if (draw_info?.ossUrl == drawInfoBean?.ossUrl && draw_info?.name == drawInfoBean?.name) {
                                    Log.d(
                                        TAG,
                                        "path:" + draw_info?.ossUrl + "------" + drawInfoBean?.ossUrl
                                    )
                                    Log.d(
                                        TAG,
                                        "path:" + draw_info?.name + "------" + drawInfoBean?.name
                                    )
                                    isAdd = false
                                }
                            }
                            if (isAdd) {

                                // createTime is stamped only when the entry is new, so an entry
                                // that is opened again keeps its first time.
                                if (drawInfoBean != null) {
                                    drawInfoBean!!.createTime =
                                        DateTimeUtils.getCurrentDateTime()
                                }

                                collection.add(drawInfoBean)
                                // The whole list is serialised again and replaces the stored
                                // history.
                                AppPrefs.setDrawInfoBeanHistory(Gson().toJson(collection))

                            }

                        } else {
                            // With no earlier history, the entry is stored only when drawInfoBean
                            // is non-null.
                            if (drawInfoBean != null) {
                                drawInfoBean!!.createTime =
                                    DateTimeUtils.getCurrentDateTime()
                                collection.add(drawInfoBean)
                                AppPrefs.setDrawInfoBeanHistory(Gson().toJson(collection))
                            }
                        }
                        // Posted after every DWG/DWF open, whether or not the history changed.
                        EventBus.getDefault().post(DownloadUpEvent(1))
                    }

                    else -> AlertDialog.Builder(this@SearchLibPaperActivity)
                        .setTitle("提醒")
                        .setMessage("选择的文件不是图纸文件！")
                        .setNeutralButton("确定") { dialog, which -> dialog.dismiss() }
                        .show()
                }
            }

            override fun cancel() {}
        })

        // Back presses and outside touches cannot close the popup. Because it is not destroyed on
        // dismiss, the stored reference stays valid for the isShow check.
        unlockPopupView =
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false).isDestroyOnDismiss(false)
                .asCustom(unlockPopup)
                .show()

    }


    override fun contentViewId(): Int {
        return R.layout.activity_search_lib_paper
    }

    /**
     * Registers with EventBus here; onDestroy unregisters, so download events reach only a live
     * screen.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        EventBus.getDefault().register(this)

        // The term is saved before the search. setHistoryData hides the history panel and then
        // shows it again with the new term.
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            if (AntiRepeatClick.isClickAllowed()) {
                //搜索
                val etInput = findViewById<AppCompatEditText>(R.id.et_input).text.toString()
                if (!TextUtils.isEmpty(etInput)) {
                    setHistoryData(etInput)
                    searchListData(etInput)
                } else {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                }
            }

        }

        // Clearing writes an empty string, which initHistory treats as no history. Only the panel
        // is hidden; the flow layout's adapter stays as it was.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            //清空历史搜索
            AppPrefs.setSearchHistory("");
            findViewById<ConstraintLayout>(R.id.cl_search_history).visibility = View.GONE

        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {

            finish()
        }
        initHistory()
    }


    /**
     * Matching is a case-sensitive substring test on name: "Floor" matches "Floor 2" but not
     * "floor 2". Each call builds a new adapter and layout manager from a fresh result list.
     */
    fun searchListData(inputStr: String) {
        val mSearchData: ArrayList<DrawInfoBean> = ArrayList()
        val drawInfoBeanList = AppConfig.sharedInstance.drawInfoBeanList
        for (drawInfoBean in drawInfoBeanList) {
            val name = drawInfoBean.name
            if (name.contains(inputStr)) {
                mSearchData.add(drawInfoBean)
            }
        }
        findViewById<RecyclerView>(R.id.rv_content).visibility = View.VISIBLE
        drawInfoAdapter = SearchLibPaperAdapter(R.layout.item_lib_paper, mSearchData)
        val gridLayoutManager = GridLayoutManager(this@SearchLibPaperActivity, 2)
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rv_content).adapter = drawInfoAdapter
        // Both branches do the same thing. The first runs only after the permission request
        // succeeds, the second at once when access is already granted.
        drawInfoAdapter?.setOnItemClickListener() { adapter, view, position ->
            val storagePermissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            if (!XXPermissions.isGranted(this, storagePermissions)) {
                XXPermissions.with(this)
                    .permission(storagePermissions)
                    .interceptor(PermissionInterceptor("获取读写权限是为了实现文件管理等功能"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The item is read from the adapter's data at tap position inside the
                            // callback, after the permission dialog closes.
                            val draw_info = adapter.data[position] as DrawInfoBean
                            drawInfoBean = draw_info
                            val strFilePath = drawInfoBean?.ossUrl;
                            Log.i(TAG, " strFilePath:$strFilePath")
                            val fileName: String
                            // As in the library, the text after the last "/" names the local file
                            // under the app data dir. For example "lib/x/a.dwg" becomes <dataDir>/a.dwg.
                            val startIndex = strFilePath!!.lastIndexOf("/")
                            fileName = strFilePath.substring(startIndex + 1)
                            // Files live directly in the app data directory and are keyed only by
                            // file name.
                            val root = ContextCompat.getDataDir(this@SearchLibPaperActivity)
                            val file1 = File(root, fileName)
                            // A missing file is downloaded with tag 8. Its finished path comes
                            // back through onDownloadFileTaskEvent, which filters on that same
                            // tag.
                            if (!file1.exists()) {
                                val fileDownloader = FileDownloader()
                                fileDownloader.download(strFilePath, 8, this@SearchLibPaperActivity)
                            } else {

                                        DrawPreviewManager.openFile(
                                            this@SearchLibPaperActivity, file1.absolutePath,
                                            draw_info.name, draw_info
                                        )

                            }
                        }

                        // Denial uses the callback's default handling, and nothing is opened.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                        }
                    })
            } else {
                val draw_info = adapter.data[position] as DrawInfoBean
                drawInfoBean = draw_info
                val strFilePath = drawInfoBean?.ossUrl;
                Log.i(TAG, " strFilePath:$strFilePath")
                val fileName: String
                // Same file-name rule as the branch that asks for permission, so both look up the
                // same local file.
                val startIndex = strFilePath!!.lastIndexOf("/")
                fileName = strFilePath.substring(startIndex + 1)
                val root = ContextCompat.getDataDir(this@SearchLibPaperActivity)
                val file1 = File(root, fileName)
                if (!file1.exists()) {
                    val fileDownloader = FileDownloader()
                    fileDownloader.download(strFilePath, 8, this@SearchLibPaperActivity)
                } else {

                            DrawPreviewManager.openFile(
                                this@SearchLibPaperActivity, file1.absolutePath,
                                draw_info.name, draw_info
                            )

                }
            }

        }
        // With no matches, the grid shows the search empty layout instead of an empty list.
        if (mSearchData.size == 0) {
            drawInfoAdapter?.setEmptyView(R.layout.layout_empty_view_search);

        }

    }

    /**
     * Appends a term only when it is not already stored, so terms keep their first-use order:
     * stored ["a"] plus "b" gives ["a","b"], while "a" again writes nothing.
     */
    fun setHistoryData(inputStr: String) {
        val searchHistory = AppPrefs.getSearchHistory()
        // Hidden here and shown again by initHistory at the end, which rebuilds the tags from
        // storage.
        findViewById<ConstraintLayout>(R.id.cl_search_history).visibility = View.GONE
        if (!TextUtils.isEmpty(inputStr)) {
            if (TextUtils.isEmpty(searchHistory)) {
                val collectHis: MutableList<String> = ArrayList()
                collectHis.add(inputStr)
                AppPrefs.setSearchHistory(Gson().toJson(collectHis))
            } else {
                val gson = Gson()
                val listType: Type = StringListTypeToken().type
                val collectHis: ArrayList<String> =
                    gson.fromJson(searchHistory, listType)
                if (!collectHis.contains(inputStr)) {
                    collectHis.add(inputStr)
                    AppPrefs.setSearchHistory(gson.toJson(collectHis))
                }
            }
        }
        initHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it starts UI from the download result. Only events tagged 8,
     * the tag the grid tap downloads with, are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFileTaskEvent(downloadFileTaskEvent: DownloadFileTaskEvent) {
        // The drawing whose file this is, named after its ossUrl; drawInfoBean, the last tap, when
        // none matches.
        if (downloadFileTaskEvent.type == 8) {
            // Throttled like the click handlers, so an event that arrives inside the throttle
            // window is dropped.
            if (AntiRepeatClick.isClickAllowed()) {
                val strFilePath1 = downloadFileTaskEvent.str
                Log.i(TAG, " strFilePath1:$strFilePath1")
                // A path ending "a.dwg" matches a drawing whose ossUrl is "lib/x/a.dwg". If
                // several drawings share a file name, the first one in the list wins.
                val bean = AppConfig.sharedInstance.drawInfoBeanList.firstOrNull { it.ossUrl?.substringAfterLast("/") == File(strFilePath1).name } ?: drawInfoBean
                DrawPreviewManager.openFile(
                    this@SearchLibPaperActivity, strFilePath1,
                    bean!!.name, bean
                )
            }


        }
    }
}
