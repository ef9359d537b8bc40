/*
 * Shows one category of drawing files in a two-column grid, opens or downloads an item when it is
 * tapped, and fills an ad slot chosen by the category. init registers this fragment on EventBus,
 * requests the category's items and binds them to the adapter. A tap checks the storage permission
 * and derives a file name from the item's ossUrl. If that file is already in the app data
 * directory it is opened; otherwise a download is started, tagged with typeInt. A
 * DownloadFileTaskEvent whose type equals typeInt is opened by onDownloadFileTaskEvent, using
 * drawInfoBean, the last tapped item, as fallback; onDestroy removes the EventBus registration and
 * any pending ad post.
 */
package com.velvezo.viewfree.view.fragment

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.DrawInfoAdapter
import com.velvezo.viewfree.base.BaseFragment
import com.velvezo.viewfree.bean.DrawInfoBean
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.DownloadFileTaskEvent
import app.util.AdStartConfig
import app.util.AntiRepeatClick
import app.util.AppConfig
import app.util.DrawPreviewManager
import app.util.FileDownloader
import com.velvezo.viewfree.util.PermissionInterceptor
import app.ad.FeedAdLoader
import app.ad.FeedAdWrapper
import app.ad.NativeAdWrapper
import org.greenrobot.eventbus.ThreadMode

class PaperLibInnerFragment : BaseFragment() {
    var drawInfoBean: DrawInfoBean? = null
    var drawInfoAdapter: DrawInfoAdapter? = null
    /**
     * Stays 0 when the category is null or empty; a non-numeric category makes toInt in init throw
     * NumberFormatException.
     */
    var typeInt : Int = 0
    companion object {
        /**
         * The key "categoryld" must match the one init reads back, or init finds no category and
         * loads nothing.
         */
        fun newInstance(category: String): PaperLibInnerFragment {
            val args = bundleOf(
                ("categoryld" to category)
            )
            val fragment = PaperLibInnerFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private val TAG: String = "PaperLibFragment"
    private val mnMarkColor = 1
    private val msMarkUser:String = ""
    /**
     * The same list object is passed to the adapter in init, so items added here before the
     * adapter exists still reach the grid.
     */
    var list = ArrayList<DrawInfoBean>();
    /**
     * Main-looper handler for the delayed ad request; onDestroy clears it so the post cannot run
     * after the fragment is gone.
     */
    private val adHandler = Handler(Looper.getMainLooper())
    override fun init() {
        EventBus.getDefault().register(this)
        val category : String? = requireArguments().getString("categoryld")
        if (category!=null) {
           // The request starts before the adapter is created, so its callback uses safe calls on
           // drawInfoAdapter in case the result comes back first.
           getDrawInfoHttpList(category)
        } 
        if (!TextUtils.isEmpty(category)){
            typeInt = category!!.toInt()
        }
        drawInfoAdapter = DrawInfoAdapter(R.layout.item_lib_paper, list)
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(gridLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(drawInfoAdapter)

        drawInfoAdapter?.setOnItemClickListener { quickAdapter, view, position ->
            val permissions = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            // Both branches below run the same steps after the permission is known; a change to
            // one must be made in the other.
            if (!XXPermissions.isGranted(requireActivity(), permissions)) {
                XXPermissions.with(requireActivity())
                    .permission(permissions)
                    .interceptor(PermissionInterceptor("获取读写权限是为了实现文件管理等功能"))
                    .request(object : OnPermissionCallback {

                        // Only the default handling runs, so a refused permission leaves the tap
                        // without effect.
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            drawInfoBean = quickAdapter.data[position] as DrawInfoBean
                            var strFilePath : String? = drawInfoBean?.ossUrl
                            Log.i(TAG, " strFilePath:" + strFilePath)
                            // Takes the text after the last slash: "files/cat/plan.dwg" has its
                            // last slash at index 9, giving "plan.dwg"; with no slash, lastIndexOf
                            // returns -1 and the whole string is kept. A null ossUrl throws here.
                            val filename = strFilePath!!.substring(strFilePath!!.lastIndexOf("/") + 1)

                            val myFile = File(ContextCompat.getDataDir(requireActivity()), filename)
                            if (!myFile.exists()){ //如果文件已经存在了，直接打开这个文件不需要再下载 走广播的流程
                                //文件不存在
                                val fileDownloader = FileDownloader()
                                // typeInt is the same value that onDownloadFileTaskEvent compares
                                // with the event's type.
                                fileDownloader.download(strFilePath!!, typeInt, requireContext())
                            }else{
                                        DrawPreviewManager.openFile(
                                            requireActivity(),
                                            myFile.absolutePath,
                                            drawInfoBean!!.name,
                                            drawInfoBean
                                        )
                            }
                        }
                    })
            }else{
                drawInfoBean = quickAdapter.data[position] as DrawInfoBean
                var strFilePath : String? = drawInfoBean?.ossUrl
                Log.i(TAG, " strFilePath:" + strFilePath)
                val filename = strFilePath!!.substring(strFilePath!!.lastIndexOf("/") + 1)

                val myFile = File(ContextCompat.getDataDir(requireActivity()), filename)
                if (!myFile.exists()){
                    //文件不存在
                    val fileDownloader = FileDownloader()
                    fileDownloader.download(strFilePath!!, typeInt, requireContext())
                }else{
                            DrawPreviewManager.openFile(
                                requireActivity(),
                                myFile.absolutePath,
                                drawInfoBean!!.name,
                                drawInfoBean
                            )
                }
            } 
        }

        // 加载广告
        adHandler.postDelayed({
            // Category "" uses NativeAdWrapper, "1" and "3" use FeedAdLoader, "2" and "4" use
            // FeedAdWrapper; any other value, or null, loads no ad.
            when(category){
                ""->{
                  loadSimpleAd1()
                }
                "1"->{
                    loadSimpleAd2()
                }
                "2"->{
                    loadSimpleAd3()
                }
                "3"->{
                    loadSimpleAd2()
                }
                "4"->{
                    loadSimpleAd3()
                }
            }
        }, 500)
    }


    /**
     * The three ad loaders share one shape and differ only in the ad class they call.
     */
    private fun loadSimpleAd1() {
        val config = AppConfig.sharedInstance
        if (config.isAdEnabled) {
            // The activity is captured at request time because showAd runs later in the callback.
            val activity = requireActivity()
            NativeAdWrapper.loadAd(requireActivity(), object : NativeAdWrapper.Callback {
                override fun onSuccess() {
                    // The callback can arrive after the view is gone; view?. returns null then,
                    // whereas requireView would throw, so the ad is just dropped.
                    if (view?.findViewById<FrameLayout>(R.id.feed_container_lib)!=null){
                        requireView().findViewById<FrameLayout>(R.id.feed_container_lib).visibility =  View.VISIBLE
                        val adWrapper = requireView().findViewById<FrameLayout>(R.id.feed_container_lib)
                        NativeAdWrapper.showAd(adWrapper, activity)
                    }
                }

                override fun onError() {

                }
            })
            // Preloading starts right after the load request, whatever its outcome.
            NativeAdWrapper.preload()
        }
    }

    private fun loadSimpleAd2() {
        val config = AppConfig.sharedInstance
        if (config.isAdEnabled) {
            val activity = requireActivity()
            FeedAdLoader.loadAd(requireActivity(), object : FeedAdLoader.Callback {
                override fun onSuccess() {
                    if (view?.findViewById<FrameLayout>(R.id.feed_container_lib)!=null){
                        requireView().findViewById<FrameLayout>(R.id.feed_container_lib).visibility =  View.VISIBLE
                        val adWrapper = requireView().findViewById<FrameLayout>(R.id.feed_container_lib)
                        FeedAdLoader.showAd(adWrapper, activity)
                    }
                }

                override fun onError() {

                }
            })
            FeedAdLoader.preload()
        }
    }
    private fun loadSimpleAd3() {
        val config = AppConfig.sharedInstance
        if (config.isAdEnabled) {
            val activity = requireActivity()
            FeedAdWrapper.loadAd(requireActivity(), object : FeedAdWrapper.Callback {
                override fun onSuccess() {
                    if (view?.findViewById<FrameLayout>(R.id.feed_container_lib)!=null){
                        requireView().findViewById<FrameLayout>(R.id.feed_container_lib).visibility =  View.VISIBLE
                        val adWrapper = requireView().findViewById<FrameLayout>(R.id.feed_container_lib)
                        FeedAdWrapper.showAd(adWrapper, activity)
                    }
                }

                override fun onError() {

                }
            })
            FeedAdWrapper.preload()
        }
    }

    fun getDrawInfoHttpList(categoryId: String) {
        Log.i(TAG, " categoryld" + categoryId)
        AdStartConfig.loadConfig(object : AdStartConfig.Callback {
            override fun onSuccess(t: Any) {
                // The cast checks only that the result is a List; a result of any other type
                // throws ClassCastException.
                var bean =  t as  List<DrawInfoBean>
                // The adapter holds this same list; setList below leaves it holding exactly this result.
                list.addAll(bean)
                if (categoryId.equals("")){
                    // 分类为空时同时刷新全局列表
                    AppConfig.sharedInstance.history.clear()
                    AppConfig.sharedInstance.history.addAll(bean)
                }
                drawInfoAdapter?.setList(bean)
                drawInfoAdapter?.notifyDataSetChanged()
            }

            // On failure nothing changes, so the grid keeps whatever it already shows, empty on
            // first load.
            override fun onError() {
            }

        }, categoryId)
    }


    /**
     * init and the ad loaders look up recycler_view and feed_container_lib in this layout; the
     * grid needs the former, while the ad slot is null-checked.
     */
    override fun contentViewId(): Int {
        return R.layout.fragment_lib_paper_inner
    }

    /**
     * Undoes both setups made in init: the pending ad post is cancelled and EventBus stops
     * delivering events to a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        adHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers the event on the UI thread whichever thread posts it, so requireActivity and
     * opening the preview happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFileTaskEvent(downloadFileTaskEvent: DownloadFileTaskEvent) {
        // Only downloads started with this fragment's typeInt are handled here, so sibling tabs
        // listening to the same event do not react; the file opens under the name of the item
        // whose ossUrl names it, or of the item clicked last when none does.
        if (downloadFileTaskEvent.type == typeInt) {
            // When this returns false the event is dropped and the downloaded file is not opened.
            if (AntiRepeatClick.isClickAllowed()) {
                // str holds the local path of the downloaded file.
                var strFilePath1 : String = downloadFileTaskEvent.str
                Log.i(TAG, " strFilePath1:" + strFilePath1)
                // For str ending in "/plan.dwg", File.name is "plan.dwg", which matches an item
                // whose ossUrl ends in "/plan.dwg".
                val bean = drawInfoAdapter?.data?.firstOrNull { it?.ossUrl?.substringAfterLast("/") == File(strFilePath1).name } ?: drawInfoBean
                // With no matching item and no earlier tap, bean is null and the !! below throws.
                DrawPreviewManager.openFile(
                    requireActivity(),
                    strFilePath1,
                    bean!!.name,
                    bean
                )
            }
        }
    }
}
