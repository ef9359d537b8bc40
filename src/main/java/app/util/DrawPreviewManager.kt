/*
 * Opens .dwg and .dwf drawings in the CAD viewer and keeps a history of opened files as a Gson
 * JSON list in AppPrefs. openFile is the entry point: with ads disabled it opens the file
 * directly, otherwise it shows an unlock popup. That popup's VideoUnlockListener calls
 * tryOpenDrawFile, which hands a DrawOpenCallback to VideoUnlockManager, and the callback's events
 * lead to openDrawFile. Each open ends in saveHistory, which skips duplicates and posts
 * DownloadUpEvent(1); showHistory binds the stored list to a RecyclerView. popupView and
 * isVideoWatched are object-wide state shared by all of these calls.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.ads.VideoUnlockManager
import app.cadviewer.dwg.CadViewerLauncher
import app.events.DownloadUpEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.MyFileAdapter
import com.velvezo.viewfree.bean.DrawInfoBean
import com.velvezo.viewfree.view.dialog.VideoUnlockDialogPopup
import org.greenrobot.eventbus.EventBus
import java.util.Locale

object DrawPreviewManager {
    private val TAG = "HomeFragment"
    /**
     * Holds the last unlock popup so openFile can check whether one is still showing; it is built
     * with isDestroyOnDismiss(false).
     */
    var popupView : BasePopupView? = null

    /**
     * The subclass captures the generic ArrayList<DrawInfoBean?> type so Gson can rebuild the list
     * elements as DrawInfoBean.
     */
    class DrawInfoListType : TypeToken<ArrayList<DrawInfoBean?>?>()

    fun getHistory(): ArrayList<DrawInfoBean>?{
        var startRet = AppPrefs.getDrawInfoBeanHistory()
        Log.i(TAG, " startRet:${startRet}")
        var listObject: ArrayList<DrawInfoBean>? = ArrayList<DrawInfoBean>()

        /**
         * An empty or missing preference gives an empty list without any parse attempt.
         */
        if(!android.text.TextUtils.isEmpty(startRet))
            listObject = Gson().fromJson(startRet, DrawInfoListType().type)


        return listObject
    }

    fun saveHistory(drawInfoBean: DrawInfoBean) {
        val drawInfoBeanArrayList = getHistory()
        // An entry counts as a duplicate only when both ossUrl and name match, so the same path
        // stored under a new name is added again.
        var needSave = true
        if(drawInfoBeanArrayList != null) {
            for(item in drawInfoBeanArrayList){
                if(item?.ossUrl == drawInfoBean.ossUrl) {
                    if (item?.name == drawInfoBean.name) {
                        needSave = false
                        Log.d(TAG, "path:${item?.ossUrl}------${drawInfoBean.ossUrl}")
                        Log.d(TAG, "path:${item?.name}------${drawInfoBean.name}")
                    }
                }
            }
            if(needSave) {
                // createTime is stamped only for new entries, which overwrites any value the
                // caller set, while a duplicate keeps its first recorded time.
                drawInfoBean.createTime = DateTimeUtils.getCurrentDateTime()
                drawInfoBeanArrayList.add(drawInfoBean)
                AppPrefs.setDrawInfoBeanHistory(Gson().toJson(drawInfoBeanArrayList))
            }
        }else{
            val drawList = ArrayList<DrawInfoBean>()
            drawInfoBean.createTime = DateTimeUtils.getCurrentDateTime()
            drawList.add(drawInfoBean)
            AppPrefs.setDrawInfoBeanHistory(Gson().toJson(drawList))
        }

        // This event is posted whether or not anything was written.
        EventBus.getDefault().post(DownloadUpEvent(1))
    }

    /**
     * Shows the stored history in [recyclerView] as item_view_record rows: a tap opens the drawing,
     * the delete icon asks, then removes it from the stored history and tells the other lists.
     */
    fun showHistory(activity: Activity, recyclerView: RecyclerView) {
        val list = getHistory() ?: ArrayList()
        val adapter = MyFileAdapter(R.layout.item_view_record, list)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            openFile(activity, bean.ossUrl, bean.name, bean)
        }
        adapter.addChildClickViewIds(R.id.iv_delete)
        adapter.setOnItemChildClickListener { _, _, position ->
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("确定删除")
                .setMessage("确定要删除此文件？")
                .setPositiveButton("确定") { dialog, _ ->
                    list.removeAt(position)
                    // The whole remaining list is serialized again and replaces the stored
                    // history.
                    AppPrefs.setDrawInfoBeanHistory(Gson().toJson(list))
                    adapter.notifyDataSetChanged()
                    EventBus.getDefault().post(DownloadUpEvent(1))
                    dialog.dismiss()
                }.setNegativeButton(R.string.common_permission_denied) { dialog, _ -> dialog.dismiss() }
                .show()
        }
        recyclerView.adapter = adapter
        // The empty view is inflated into the RecyclerView, so it is set once the adapter is attached.
        adapter.setEmptyView(R.layout.layout_empty_view)
    }



    fun openDrawFile(activity: Activity, filePath: String, fileName: String = "", bean:DrawInfoBean? = null){
        // Only .dwg and .dwf drawings can be opened
        val currentType = filePath.substring(filePath.length - 4, filePath.length).lowercase(Locale.getDefault())
        if (currentType != ".dwg" && currentType != ".dwf") {
            AlertDialog.Builder(activity)
                .setTitle("提醒")
                .setMessage("选择的文件不是图纸文件！")
                .setNeutralButton(
                    "确定"
                ) { di, _ -> di.dismiss() }
                .show()
            return
        }

        var backupName = fileName
        if(android.text.TextUtils.isEmpty(backupName)){
            // Falls back to the text after the last slash, so "dir/Plan.dwg" gives "Plan.dwg";
            // with no slash, lastIndexOf returns -1 and the whole path is used.
            backupName = filePath.substring(filePath.lastIndexOf("/") + 1)
        }
        val launcher = CadViewerLauncher()
        launcher.setup(activity)
        // openMode (1) and emptyString are the fixed extra arguments used by both open paths.
        launcher.openDwgMarkEdit(activity, filePath, backupName, emptyString, openMode)

        if(bean != null){
            // An existing bean gets its ossUrl replaced by this path before saveHistory runs its
            // duplicate check.
            bean?.ossUrl = filePath
            saveHistory(bean)
        }else{
            val drawInfoBean = DrawInfoBean()
            drawInfoBean.ossUrl = filePath
            drawInfoBean.name = backupName
            drawInfoBean.createTime = DateTimeUtils.getCurrentDateTime()
            saveHistory(drawInfoBean)
        }
    }

    /**
     * Receives VideoUnlockManager events for one pending file. It opens the file through
     * openDrawFile on unlock, on finish, or on a watch check after the video was watched, and a
     * retry shows the reward ad again.
     */
    private class DrawOpenCallback(
        private val bean: DrawInfoBean?,
        private val activity: Activity,
        private val filePath: String,
        private val fileName: String
    ) : VideoUnlockManager.Callback {
        override fun onWatchCheck(type: Int) {
            if (DrawPreviewManager.isVideoWatched) {
                if (bean != null) {
                    DrawPreviewManager.openDrawFile(activity, filePath, fileName, bean)
                } else {
                    DrawPreviewManager.openDrawFile(activity, filePath, fileName)
                }
            } else {
                // Without a watched video the drawing stays closed and only a toast is shown.
                activity.showToast("视频未看完，不能查看图纸")
            }
        }

        override fun onVideoWatched() {
            DrawPreviewManager.isVideoWatched = true
        }

        override fun onUnlocked(type: Int) {
            if (bean != null) {
                DrawPreviewManager.openDrawFile(activity, filePath, fileName, bean)
            } else {
                DrawPreviewManager.openDrawFile(activity, filePath, fileName)
            }
        }

        override fun onRetry() {
            // Uses the same reward ad type (1) that tryOpenDrawFile requests.
            VideoUnlockManager.showRewardAd(activity, 1)
        }

        override fun onFinished() {
            if (bean != null) {
                DrawPreviewManager.openDrawFile(activity, filePath, fileName, bean)
            } else {
                DrawPreviewManager.openDrawFile(activity, filePath, fileName)
            }
        }
    }

    /**
     * Links the popup's confirm button to tryOpenDrawFile for the file captured when the popup was
     * created; cancel does nothing.
     */
    private class VideoUnlockListener(
        private val bean: DrawInfoBean?,
        private val activity: Activity,
        private val filePath: String,
        private val fileName: String
    ) : VideoUnlockDialogPopup.OnUnlockListener {
        override fun cancel() {}
        override fun onConfirm() {
            activity.showToast("视频加载中，请稍后")
            if (bean != null) {
                DrawPreviewManager.tryOpenDrawFile(activity, filePath, fileName, bean)
            } else {
                DrawPreviewManager.tryOpenDrawFile(activity, filePath, fileName)
            }
            Log.d(DrawPreviewManager.TAG, "path:$filePath")
        }
    }

    /**
     * Shared by every DrawOpenCallback: onVideoWatched sets it and onWatchCheck reads it, so it is
     * not tied to one particular file.
     */
    var isVideoWatched = false

    fun openFile(activity: Activity, strFilePath: String, fileName: String = "", bean:DrawInfoBean? = null) {
        val enable: Boolean = AppConfig.isAdEnabled()
        // With ads enabled the drawing is opened only after the unlock video
        if (enable) {
            // A second call while the current popup's isShow is true builds no new dialog.
            if (popupView == null || !popupView!!.isShow) {
                val videoUnlockDialogPopup = VideoUnlockDialogPopup(activity)
                // The listener captures this call's path, name and bean, which the later unlock
                // flow opens.
                videoUnlockDialogPopup.listener = (
                    VideoUnlockListener(
                        bean,
                        activity,
                        strFilePath,
                        fileName
                    )
                )
                // Back press and outside taps are set not to dismiss the popup, so the user must
                // answer it.
                popupView = XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(videoUnlockDialogPopup)
                    .show()
            }
        } else {
            // Runs the same extension check and open steps as openDrawFile, directly, because ads
            // are off.
            val currentType = strFilePath.substring(strFilePath.length - 4, strFilePath.length).lowercase(Locale.getDefault())
            if (currentType != ".dwg" && currentType != ".dwf") {

            } else {
                var backupName = fileName
                if (android.text.TextUtils.isEmpty(backupName)) {
                    backupName = strFilePath.substring(strFilePath.lastIndexOf("/") + 1)
                }
                val launcher = CadViewerLauncher()
                launcher.setup(activity)
                launcher.openDwgMarkEdit(activity, strFilePath, backupName, emptyString, openMode)
                if (bean != null) {
                    bean.ossUrl = strFilePath
                    saveHistory(bean)
                } else {
                    val drawInfoBean = DrawInfoBean()
                    drawInfoBean.ossUrl = strFilePath
                    drawInfoBean.name = backupName
                    drawInfoBean.createTime = DateTimeUtils.getCurrentDateTime()
                    saveHistory(drawInfoBean)
                }
            }
        }
    }


    /**
     * Starts the unlock flow by registering a DrawOpenCallback with VideoUnlockManager. It then
     * shows a tip when not yet unlocked, or the reward ad when already unlocked, and does nothing
     * when ads are disabled.
     */
    private fun tryOpenDrawFile(activity: Activity, filePath: String, fileName: String = "", bean:DrawInfoBean? = null){
        val enable: Boolean = AppConfig.isAdEnabled()
        if (enable) {
            VideoUnlockManager.showUnlock(
                DrawOpenCallback(
                    bean,
                    activity,
                    filePath,
                    fileName
                ), activity
            )
            if (!VideoUnlockManager.isUnlocked()) {
                VideoUnlockManager.showTip("")
            } else {
                VideoUnlockManager.showRewardAd(activity, 1)
            }
        }
    }

    /**
     * The fixed mode argument passed to openDwgMarkEdit on both open paths.
     */
    private val openMode: Int=1
    private val emptyString: String ="";
}
