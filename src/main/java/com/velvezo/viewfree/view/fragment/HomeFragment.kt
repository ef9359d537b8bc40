/*
 * Builds the home screen, which imports drawings through two tutorial entry points or the system
 * file picker, lists recently opened drawings, and shows a native ad after a short delay. onCreate
 * registers with EventBus and creates the file-picker result launcher, and init then wires the
 * buttons, builds the history list and schedules the ad load. Each action that touches files first
 * checks the storage permission held in perms with XXPermissions, and only requests it when it is
 * missing. Picked files have their path resolved and their suffix checked before
 * DrawPreviewManager opens them. The history list is rebuilt on DownloadUpEvent type 1, which this
 * fragment also posts itself after deleting an entry, and onDestroy undoes the EventBus
 * registration and the pending ad callback.
 */
package com.velvezo.viewfree.view.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.DrawInfoAdapter
import com.velvezo.viewfree.adapter.MyFileAdapter
import com.velvezo.viewfree.base.BaseFragment
import com.velvezo.viewfree.view.activity.ImportTutorialActivity
import com.velvezo.viewfree.view.activity.ViewRecordActivity

import app.events.DownloadUpEvent
import app.events.TabTypeEvent
import app.util.AppConfig
import app.util.AppPrefs
import app.util.ContentUriUtils
import app.util.DrawPreviewManager
import com.velvezo.viewfree.util.PermissionInterceptor
import com.velvezo.viewfree.ad.NativeAdWrapper

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    private val TAG = "HomeFragment"
    private val mnMarkColor = 1
    private val msMarkUser = ""
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays false until the first TabTypeEvent with "0" arrives. That first event only sets it,
     * because init already schedules the first ad load, and each later "0" event reloads the ad.
     */
    private var isGmFeedInit=false
    /**
     * Runs the delayed ad load on the main thread. onDestroy clears its queue, so a load still
     * waiting is dropped.
     */
    private val adHandler = Handler(Looper.getMainLooper())


    /**
     * Returns at once when ads are disabled. Otherwise it requests a native ad, and on success
     * makes the home feed container visible and shows the ad inside it.
     */
    private fun loadSimpleAd() {
        if(!AppConfig.isAdEnabled()){
            return
        }
        val activity = requireActivity()
        NativeAdWrapper.loadAd(activity,object :NativeAdWrapper.Callback(){
            override fun onSuccess() {
                // The ad callback can arrive after the fragment's view is gone, and requireView
                // would then throw. This lookup returns null in that case, so nothing is shown.
                if(this@HomeFragment.view?.findViewById<FrameLayout>(R.id.feed_container_home)!=null) {
                    requireView().findViewById<FrameLayout>(R.id.feed_container_home)
                        .visibility = View.VISIBLE
                    NativeAdWrapper.show(requireView().findViewById<FrameLayout>(R.id.feed_container_home),activity)
                }
            }

            // On failure the container keeps whatever visibility the layout gives it.
            override fun onError() {

            }
        })
        // Called right after loadAd, without waiting for its callback.
        NativeAdWrapper.preload();
    }



    var myFileAdapter: MyFileAdapter? = null
    var drawInfoAdapter: DrawInfoAdapter? = null
    override fun contentViewId(): Int {
        return R.layout.fragment_home
    }


    /**
     * The two import buttons differ only in the type passed to ImportTutorialActivity, 1 or 2.
     * Both reset AppConfig's id list start to 0 before anything else.
     */
    override fun init() {
        requireView().findViewById<QMUIRoundButton>(R.id.btn_wechat).setOnClickListener { v: View? ->
            AppConfig.setIdListStart(0)
            // If the permission is already granted, the tutorial opens at once. Otherwise the
            // request runs with an explanatory interceptor, and the tutorial opens only in
            // onGranted; denial just falls through to the default handling.
            if (!XXPermissions.isGranted(requireActivity(), perms)) {
                XXPermissions.with(this)
                    .permission(perms)
                    .interceptor(PermissionInterceptor("获取读写权限是为了实现文件管理等功能"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            val activity=requireActivity()
                            ImportTutorialActivity.startActivity(activity,1)
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                        }
                    })
            } else {
                val activity=requireActivity()
                ImportTutorialActivity.startActivity(activity,1)
            }
        }

        requireView().findViewById<QMUIRoundButton>(R.id.btn_qq).setOnClickListener { v: View? ->
            AppConfig.setIdListStart(0)
            if (!XXPermissions.isGranted(requireActivity(), perms)) {
                XXPermissions.with(this)
                    .permission(perms)
                    .interceptor(PermissionInterceptor("获取读写权限是为了实现文件管理等功能"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            val activity=requireActivity()
                            ImportTutorialActivity.startActivity(activity,2)
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                        }
                    })
            } else {
                val activity=requireActivity()
                ImportTutorialActivity.startActivity(activity,2)
            }
        }


        // Unlike the import buttons, this button leaves the id list start unchanged. After the
        // permission check it opens the system picker.
        requireView().findViewById<QMUIRoundButton>(R.id.btn_local_file).setOnClickListener {
            if (!XXPermissions.isGranted(requireActivity(), perms)) {
                XXPermissions.with(this)
                    .permission(perms)
                    .interceptor(PermissionInterceptor("获取读写权限是为了实现文件管理等功能"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            openFileManager()
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                        }
                    })
            } else {
                openFileManager()
            }
        }
        requireView().findViewById<View>(R.id.tv_more_view_record).setOnClickListener {
            ViewRecordActivity.startActivity(requireActivity())
        }
        setHistoryList()

        //延迟500ms加载首页信息流广告
        adHandler.postDelayed({
            loadSimpleAd()
        }, 500)

    }

    /**
     * Asks for any openable document of any MIME type, wrapped in a chooser. The result comes back
     * to the callback registered in onCreate. That callback is why activityResultLauncher must
     * already be assigned before a click can reach this method.
     */
    fun openFileManager() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val chooser = Intent.createChooser(intent, "请选择一个图纸文件")

        // 启动文件选择器
        activityResultLauncher.launch(chooser)
    }


    /**
     * Holds a single permission. It is checked before every file-opening action in this fragment.
     */
    var perms = arrayOf<String>(
        "android.permission.MANAGE_EXTERNAL_STORAGE"
    )


    // 在适当的地方，例如onCreate()，注册ActivityResultLauncher
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The lateinit launcher is assigned only here, so it must exist before init wires the
        // buttons that use it.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 在这里处理文件选择结果
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val uri = data?.getData()

                Log.i(TAG, " uri=" + uri)
                // An empty result, whether from a null URI or a path that cannot be resolved,
                // shows the alert and ends the callback.
                val strFilePath = ContentUriUtils.getPathFromUri(requireActivity(), uri)
                Log.i(TAG, " strFilePath=" + strFilePath)
                if (TextUtils.isEmpty(strFilePath)) {
                    AlertDialog.Builder(requireActivity())
                        .setTitle("提醒") // 设置标题
                        .setMessage("选择文件失败,请选择.dwg/.dwf文件！") // 设置消息内容
                        .setNeutralButton("确定") { dialog, _ -> dialog.dismiss() }.show()
                    return@registerForActivityResult
                }
                // Takes the last four characters in lower case. For example, "/sdcard/Plan.DWG"
                // gives ".dwg" and is accepted, while "plan.pdf" gives ".pdf" and gets the same
                // alert.
                val suffix = strFilePath.substring(strFilePath.length - 4, strFilePath.length).lowercase(Locale.getDefault())
                if (suffix != ".dwg" && suffix != ".dwf") {
                    AlertDialog.Builder(requireActivity())
                        .setTitle("提醒")
                        .setMessage("选择文件失败,请选择.dwg/.dwf文件！")
                        .setNeutralButton("确定") { dialog, _ -> dialog.dismiss() }.show()
                    return@registerForActivityResult
                }
                val activity =  requireActivity()
                // Local files are opened by path alone. History entries also pass a name and their
                // bean.
                DrawPreviewManager.openFile(activity ,strFilePath)
            }
        }
    }

    /**
     * Each call builds a new adapter from the stored history and attaches it to rv_record with a
     * vertical linear layout. Nested scrolling is turned off so the list scrolls with its
     * enclosing parent instead of on its own.
     */
    fun setHistoryList() {
        val list = DrawPreviewManager.getHistory()
        Log.i(TAG, " strFilePath:" + list?.size)
        myFileAdapter = MyFileAdapter(R.layout.item_view_record, list)
        val layoutManager1 = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_record).setLayoutManager(layoutManager1)
        requireView().findViewById<RecyclerView>(R.id.rv_record).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_record).setAdapter(myFileAdapter)
        // The position indexes the list captured above. A fresh call to setHistoryList replaces
        // this listener along with the adapter.
        myFileAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!XXPermissions.isGranted(requireActivity(), perms)) {
                XXPermissions.with(requireActivity())
                    .permission(perms)
                    .interceptor(PermissionInterceptor("获取读写权限是为了实现文件管理等功能"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            // A history row opens its ossUrl, passing the entry's name and the
                            // bean along with it.
                            val drawInfoBean =
                                if (list == null) null else list[position]
                            val strFilePath = drawInfoBean?.ossUrl
                            Log.i(TAG, " strFilePath:" + strFilePath)
                            DrawPreviewManager.openFile(requireActivity(), strFilePath!!, drawInfoBean!!.name, drawInfoBean)
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                        }
                    })
            } else {
                val drawInfoBean =
                    if (list == null) null else list[position]
                val strFilePath = drawInfoBean?.ossUrl
                Log.i(TAG, " strFilePath:" + strFilePath)

                DrawPreviewManager.openFile(
                    requireActivity(), strFilePath!!, drawInfoBean!!.name, drawInfoBean
                )

            }
        }
        // Registers the delete icon so its taps go to the child-click listener below rather than
        // the row click.
        myFileAdapter?.addChildClickViewIds(com.cad.view.free.R.id.iv_delete)
        // The dialog cannot be cancelled, so only its two buttons close it. Confirming removes the
        // entry from the captured list, saves the remaining list as JSON, and posts
        // DownloadUpEvent(1), which makes onDownloadUpEvent rebuild the list from the saved
        // history. For example, deleting position 1 of three entries stores two.
        myFileAdapter?.setOnItemChildClickListener { adapter, view, position ->
            //确定弹窗
            val alertDialog: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle("确定删除") // 设置标题
                .setMessage("确定要删除此文件？")
                .setCancelable(false)
                .setPositiveButton("确定") { dialog, _ ->
                    list?.removeAt(position)
                    val json = Gson().toJson(list)
                    AppPrefs.setDrawInfoBeanHistory(json)
                    EventBus.getDefault().post(DownloadUpEvent(1))
                    myFileAdapter?.notifyDataSetChanged()
                    dialog.dismiss()
                }.setNegativeButton(R.string.common_permission_denied) { dialog, _ -> dialog.dismiss() }
            alertDialog.show()

        }
        // The empty view is set only for a non-null empty list. A null history gets no empty view.
        if (list != null && list.size == 0) {
            myFileAdapter?.setEmptyView(R.layout.layout_empty_view)
        }
    }




    /**
     * Undoes the registration made in onCreate and drops any ad load still waiting in the handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        adHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadUpEvent(downloadUpEvent: DownloadUpEvent) {
        // Only type 1 refreshes the list, and only while the view exists (init rebuilds it when the
        // view comes back). It rebuilds the adapter and its listeners from the current history.
        if(downloadUpEvent.type==1 && view != null){
            setHistoryList()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabTypeEvent(t: TabTypeEvent) {
        // Only the tab string "0" is acted on. Any other value is ignored.
        if (t.str.equals("0")){
            if(isGmFeedInit){
                loadSimpleAd()
            }
            isGmFeedInit=true
        }
    }
}
