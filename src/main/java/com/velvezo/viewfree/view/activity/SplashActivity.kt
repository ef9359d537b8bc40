/*
 * Runs the launch screen. On first launch it shows a privacy consent dialog, and a second one if
 * that is declined, before one-time setup; on later launches it either runs the install step or
 * starts a countdown, depending on the saved time key. The countdown drives the progress bar,
 * starts loading two splash ads on one tick and, from a later tick, shows whichever ad has loaded,
 * giving each shown ad a 9-second timer. kpLoadIsSuccess and kpLoadIsSuccess2 (0 pending, 1
 * loaded, 2 closed or failed) are shared by the load callbacks, the tick handler, the timers and
 * the close handlers. An ActiveEvent then either starts the countdown, shows a retry panel or
 * repeats the install step, and every route to MainActivity passes through goMainActivity.
 */
package com.velvezo.viewfree.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.velvezo.viewfree.App
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity
import com.velvezo.viewfree.bean.DrawInfoBean
import com.velvezo.viewfree.view.MainActivity
import app.cadview.config.ads.AdCallbacks
import app.cadview.config.ads.AdLoadGate
import app.cadview.config.ads.DrawLoadGate
import app.cadview.config.ads.SplashAdLoader
import app.core.base.permission.PermissionRequester
import app.cadviewer.dwg.CadViewerLauncher
import app.events.ActiveEvent
import app.push.umeng.UmengPushHelper
import com.gyf.immersionbar.ImmersionBar
import app.util.AdStartConfig
import app.util.AppConfig
import app.util.AppInstaller
import app.util.AppPrefs
import app.util.AppStarter
import app.util.CalendarContextGuard
import app.util.CountdownTimer
import app.util.DateTimeUtils
import app.util.DrawPreviewManager
import app.util.MediaControl
import app.util.RiskInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

class SplashActivity : BaseActivity() {
    /**
     * Percentage shown on the bar; each countdown tick adds 12, and setProgressBar caps the
     * displayed value at 100.
     */
    private var myProgress = 0
    var goMainNum = 0
    /**
     * Set once either ad is shown or closed; while it is true, the countdown's onFinish does not
     * navigate, so the ad close handlers and timers decide when to leave.
     */
    var kpStarted = false
    var showAd = false
    var goMainCount = 0
    var kpStart = 0
    var kpIsShow = false
    var kpLoadIsSuccess = 0         //1开屏1加载成功 2 开屏1加载失败
    var kpLoadIsSuccess2 = 0        //1开屏2加载成功 2 开屏2加载失败
    var kpIsLoad = false            //是否已进入开屏展示流程
    /**
     * Holds the running countdown so goMainActivity and onDestroy can stop it; it stays null until
     * startCountDownTool runs.
     */
    var countDownTool: MediaControl? = null
    /**
     * Lookup cache for getViewById, keyed by view id; it only ever holds views that were found.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    var TAG = "tttt"
    /**
     * Read from the launch intent. A value of 1 skips the second splash ad in every branch that
     * checks it, and it is forwarded to MainActivity.
     */
    var position = -1
    /**
     * Carries only the 9-second ad timers, so an ad close can clear them with
     * removeCallbacksAndMessages(null) without touching navigation posts on mHandler.
     */
    var adHandler = Handler(Looper.getMainLooper())
    /**
     * Carries the delayed navigation, the delayed second ad load and the delayed countdown start;
     * onDestroy clears it.
     */
    var mHandler = Handler(Looper.getMainLooper())
    /**
     * Drawing path from the launch intent, passed on unchanged to MainActivity; it is empty when
     * no path was given.
     */
    var strFilePath = ""
    companion object {
        /**
         * Builds the intent whose "position" and "dwg_path" extras initView reads back; dwgPath
         * defaults to an empty string.
         */
        fun startActivity(context: Context, position: Int, dwgPath: String = "") {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("dwg_path", dwgPath)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the full-screen first-launch consent dialog. It cannot be dismissed by back or by an
     * outside touch, so the user must pick one of its two buttons.
     */
    private fun showFirstInstallDialog() {
        val dialog = Dialog(this, R.style.MyDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.dialog_first_install_permission_new)
            updateTextColor(this)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.findViewById<TextView>(R.id.tv_app_name).text = StringBuilder("欢迎来到").append(
            getString(
                R.string.app_name
            )
        ).append('!').toString()
        // Declining does not close this dialog; it opens a second dialog, and this one is passed
        // along so both can be cancelled later.
        dialog.findViewById<TextView>(R.id.tv_premission_cancle).setOnClickListener { v -> onCancelClick(dialog, v) }
        dialog.findViewById<View>(R.id.layout_approve).setOnClickListener { v -> onApproveClick(dialog, v) }
        // Skips showing while the activity is finishing, because a dialog needs a live window.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Picks the install route: with a stored install path it calls AdStartConfig.install with
     * argument 2, and otherwise AppInstaller.openInstall.
     */
    private fun callInstall() {
        Log.d(TAG, "splash setInstall")

        if (!TextUtils.isEmpty(AppConfig.sharedInstance.getInstallPath())) {
            AdStartConfig.instance.install(this@SplashActivity, 2);
        } else {
            AppInstaller.instance.openInstall(this)
        }
    }

    private fun onCancelClick(dialog: Dialog, view: View) {
        //这个取消是实现2次弹窗
        firstShowDialogTwo(dialog)
    }

    private fun onApproveClick(dialog: Dialog, view: View) {
        initializationCp()
        dialog.dismiss()
    }

    /**
     * Ends the app outright by killing its own process. The View argument is there only so the
     * method fits the click listener.
     */
    private fun exitProcess(v: View) {
        Process.killProcess(Process.myPid())
    }

    /**
     * Second consent dialog, also full screen and impossible to dismiss; declining here ends the
     * process, while agreeing cancels both dialogs and runs the one-time setup.
     */
    private fun firstShowDialogTwo(dialogOne: Dialog) {
        val dialog = Dialog(this, R.style.MyDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.dialog_first_install_permission_two)
            updateTextColorTwo(this)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.findViewById<TextView>(R.id.tv_premission_cancle).setOnClickListener { v -> exitProcess(v) }
        dialog.findViewById<View>(R.id.layout_approve).setOnClickListener { v -> onTwoApproveClick(dialogOne,dialog, v) }
        if (!isFinishing) {
            dialog.show()
        }
    }

    //如果是弹窗二，同意走起任务
    private fun onTwoApproveClick(dialog: Dialog, dialogTwo: Dialog, view: View) {
        // Both dialogs are cancelled, since the first one stayed open underneath the second.
        dialog.cancel()
        dialogTwo.cancel()
        initializationCp()
    }

    /**
     * Runs 1.5 s after the one-time setup, through the Handler posted in initializationCp.
     */
    private fun onDelayedInit() {
        AppInstaller.instance.installDelayed(this)
    }

    private fun initializationCp() {
        // Returns at once unless the first-time flag is still set, so the setup below runs at most
        // once per install even if it is called again.
        if (!AppPrefs.getFirstTime()) {
            return
        }

        // The two SDK tags are stored in the shared config before the first-time flag is cleared.
        AppConfig.sharedInstance.sdkTagA = AppInstaller.instance.getUserTag(this)
        AppConfig.sharedInstance.sdkTagB = RiskInfo.getRiskInfo(this)

        // The flag is cleared before the slower work below, so a repeat call meets the guard above
        // and returns.
        AppPrefs.setFirstTime(false)
        AdStartConfig.instance.reset()
        //设置样品图
        var info = DrawInfoBean()
        // Seeds the drawing history with a sample file under CadViewerLauncher.WORK_DIR, so the
        // first screen has one entry.
        info.setOssUrl(CadViewerLauncher.WORK_DIR + "sample.dwg")
        info.setName("样式")
        info.setCreateTime(DateTimeUtils.getCurrentDateTime())
        DrawPreviewManager.saveHistory(info)
        CalendarContextGuard.checkContext(this)
        // Handler() without an argument uses the calling thread's looper, which is the main thread
        // here.
        Handler().postDelayed({ onDelayedInit() }, 1500)
        AppStarter.instance.init(App.instance!!.applicationContext)

    }

    /**
     * Forwards position and strFilePath to MainActivity, plays the fade animations and removes
     * this task. Only the delayed post in goMainActivity calls it.
     */
    private fun startMainActivity() {

        MainActivity.startActivity(
            this@SplashActivity,
            position,
            strFilePath,
        )
        overridePendingTransition(R.anim.fading_in_fast, R.anim.fading_out_fast)
        finishAndRemoveTask()
    }

    /**
     * Starts the first loader when the check flag is off or ads are allowed; if isReady() is false
     * right after the load call, the placement is set to an empty string.
     */
    private fun initKaiPing() {
        if (!AppPrefs.getCheckFlag() || AppConfig.sharedInstance.isAdAllowed()) {
            AdCallbacks.instance.loadSplash(this, EmptyAdCallback())
            if (!AdCallbacks.instance.isReady()) {
                AdCallbacks.instance.setPlacement("")
            }
        }
        // The second loader in showKaiPing starts only when ads are allowed, 2 s later on
        // mHandler.
        if (AppConfig.sharedInstance.isAdAllowed()) {
            mHandler.postDelayed({ showKaiPing() }, 2000L)
        }
    }

    /**
     * Loads through AdLoadGate with a callback that ignores every result, then applies the same
     * empty placement when the gate reports it is not ready.
     */
    private fun showKaiPing() {
        AdLoadGate.instance.loadSplash(this, object : AdLoadGate.Callback {
            override fun onCode(statusCode: Int) {}
            override fun onSuccess() {}
            override fun onError() {}
            override fun onProgress(percent: Int) {}
        })
        if (!AdLoadGate.instance.isReady()) {
            AdLoadGate.instance.setPlacement("")
        }
    }

    /**
     * The retry button hides the refresh panel, then after 300 ms shows the progress bar and runs
     * the install step again.
     */
    private fun onRetryClick(view: View) {
        val clRefresh = getViewById(R.id.cl_refresh) as? ViewGroup
        clRefresh?.visibility = View.GONE
        // A fresh main-looper Handler is used, so onDestroy does not cancel this post.
        Handler(Looper.getMainLooper()).postDelayed({ showProgressAndInstall() }, 300)
    }

    private fun startCountDownAfterRetry() {
        startCountDownTool()
    }


    private fun showProgressAndInstall() {
        (getViewById(R.id.progress_bar_h) as ProgressBar).visibility = View.VISIBLE
        callInstall()
    }

    /**
     * Fires 9 s after ad 2 was shown from showKpAd, unless a close handler cleared adHandler
     * first.
     */
    private fun onAd2Timeout() {
        Log.e(TAG, "广告2计时销毁----------------")
        goMainActivity()
    }

    override fun initView() {

        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Fills position and strFilePath from the launch extras; a missing position stays -1 and a
        // missing path becomes "".
        if (intent != null) {
            position = intent.getIntExtra("position", -1)
            strFilePath = intent.getStringExtra("dwg_path") ?: ""
        }
        //注册监听
        EventBus.getDefault().register(this)
        // The WebView is created and then discarded; any exception is printed and startup carries
        // on.
        try {
            WebView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Per-launch state is reset before a start path is chosen, and the shared "went to main"
        // flag is cleared.
        showAd = false
        kpIsLoad = false
        AppConfig.sharedInstance.setGoMainActivity(false)
        kpStart = 0
        // If reading the device id throws, an empty id is stored so later readers still get a
        // value.
        try {
            AppConfig.sharedInstance.setDeviceId(AppInstaller.instance.getDeviceId(this));
        } catch (e: java.lang.Exception) {
            AppConfig.sharedInstance.setDeviceId("");
        }
        Log.e(TAG, "1111")
        // First launch waits on the consent dialog. Otherwise an empty time key runs the install
        // step, and a stored one starts the countdown directly.
        val firstFlag: Boolean = AppPrefs.getFirstTime()
        if (firstFlag) {
            showFirstInstallDialog()
        } else {
            val timeKey: String = AppPrefs.getTimeKey()
            if (TextUtils.isEmpty(timeKey)) {
                callInstall()
            } else {
                startCountDownTool()
            }
        }
        AppConfig.sharedInstance.setSplashLoaded(false)
        AppConfig.sharedInstance.setRewardLoaded(false)
        goMainNum = 0
    }

    //只跳转一次主页
    fun goMainActivity() {
        // Stopping the countdown first means no further tick can call loadKaiPing or showKpAd once
        // leaving has begun.
        if (null != countDownTool) {
            countDownTool!!.stop()
        }
        Log.e(TAG, "AppConst.is_install:" + AppConfig.sharedInstance.isInstalled)
        // isFirstIntoMain lives in the shared AppConfig, not in this activity, so only the first
        // caller (countdown end, ad close or timeout) schedules navigation; later callers just
        // log.
        if (!AppConfig.sharedInstance.isFirstIntoMain) {
            AppConfig.sharedInstance.isFirstIntoMain = true
            Log.e(TAG, "AppConst.firstIntoMain:" + AppConfig.sharedInstance.isFirstIntoMain + ",goMainActivity")
            AppConfig.sharedInstance.setGoMainActivity(true)
            // Navigation runs 500 ms later on mHandler, which onDestroy clears.
            mHandler.postDelayed({ startMainActivity() }, 500)
        } else {
            Log.e(TAG, "no re goMainActivity")
        }
    }


    /**
     * Called from the tick with l == 8. It resets both result flags to 0 and then starts loading
     * ad 1 and, when allowed, ad 2.
     */
    fun loadKaiPing() {
        if (!AppPrefs.getCheckFlag() || AppConfig.sharedInstance.isAdAllowed()) {
            kpIsShow = false
            kpLoadIsSuccess = 0
            kpLoadIsSuccess2 = 0
            Log.d(TAG, "SplashOneActivity 加载开屏: ")
            // Ad 1 results: onShow (loaded) sets 1, onClose and onFail set 2. kpStarted, raised once
            // an ad is shown, stops the countdown end from navigating on its own.
            DrawLoadGate.instance.load(object : DrawLoadGate.DrawLoadTask {
                override fun onShow() {
                    Log.d(
                        TAG,
                        StringBuilder("SplashOneActivity 展示开屏 kpLoadIsSuccess2:").append(kpLoadIsSuccess2).append(",kpIsShow:").append(
                            kpIsShow
                        ).toString()
                    )
                    kpLoadIsSuccess = 1
                }

                // When ad 1 closes, the app leaves unless ad 2 is allowed, position is not 1 and
                // ad 2 has loaded; in that case ad 2 is shown with its own 9 s timer.
                override fun onClose() {
                    kpLoadIsSuccess = 2
                    kpStarted = true
                    Log.d(TAG, "SplashOneActivity load 开屏结束 kpLoadIsSuccess2： $kpLoadIsSuccess2")
                    Log.d(TAG, "SplashOneActivity adHandler 销毁动作 ")
                    // Clears ad 1's pending 9 s timeout, so it cannot fire after the close.
                    adHandler.removeCallbacksAndMessages(null)
                    if (!AppConfig.sharedInstance.isAdAllowed() || position == 1 || kpLoadIsSuccess2 != 1) {
                        goMainActivity()
                    } else {
                        (getViewById(R.id.splash_ad_container) as FrameLayout).visibility = View.VISIBLE
                        SplashAdLoader.instance.show(getViewById(R.id.splash_ad_container) as FrameLayout)
                        adHandler.postDelayed({ onAd2TimeoutRunnable() }, 9000L)
                    }
                }

                override fun onFail() {
                    Log.d(TAG, "SplashOneActivity load 报错了 ")
                    kpLoadIsSuccess = 2
                }
            }
            ,this@SplashActivity
            ,true
            )
            // The extra loaders in initKaiPing start after ad 1's load has begun, whatever its
            // outcome.
            initKaiPing()

            // When ad 2 is not used, its flag is set to 1 at once, so the tick's "both settled"
            // check only waits for ad 1. Example: ad 1 fails (2) at l = 7, so at l = 6 both flags
            // are non-zero and showKpAd runs.
            if (!AppConfig.sharedInstance.isAdAllowed() || position == 1) {
                kpLoadIsSuccess2 = 1
            } else {
                // The shared "ad two shown" flag is cleared before ad 2 is loaded.
                AppConfig.sharedInstance.setKpTwoShown(false)
                Log.d(TAG, "SplashTwoActivity 加载开屏: ")
                SplashAdLoader.instance.load(
                    object : SplashAdLoader.Callback {
                        override fun onShow() {
                            Log.d(
                                TAG,
                                StringBuilder("SplashTwoActivity 展示开屏:kpLoadIsSuccess:").append(kpLoadIsSuccess).append(",kpIsShow:").append(
                                    kpIsShow
                                ).toString()
                            )
                            kpLoadIsSuccess2 = 1
                        }

                        // Closing ad 2 always ends the splash: its timer is cleared and the app
                        // goes to main.
                        override fun onClose() {
                            kpStarted = true
                            kpLoadIsSuccess2 = 2
                            Log.d(TAG, "SplashTwoActivity load 开屏结束 ")
                            Log.d(TAG, "SplashTwoActivity adHandler 销毁动作 ")
                            adHandler.removeCallbacksAndMessages(null)
                            goMainActivity()
                        }

                        // A failure only records 2; whether the app leaves is decided by the tick,
                        // showKpAd or onFinish.
                        override fun onFail() {
                            Log.d(TAG, "SplashTwoActivity load 报错了 ")
                            kpLoadIsSuccess2 = 2
                        }
                    }
                    ,this@SplashActivity
                    ,true
                )
            }
        }
    }

    /**
     * Marks the show step as entered, so later ticks stop calling it. Ad 1 has priority; with
     * neither ad loaded nothing is shown here and onFinish later navigates.
     */
    fun showKpAd() {
        kpIsLoad = true
        // When the check flag is set and ads are not allowed, the ads are skipped and the app goes
        // to main at once.
        if (AppPrefs.getCheckFlag() && !AppConfig.sharedInstance.isAdAllowed()) {
            goMainActivity()
            return
        }
        Log.e(TAG, "当前开屏kpLoadIsSuccess：" + kpLoadIsSuccess + ",kpLoadIsSuccess2:" + kpLoadIsSuccess2)
        if (kpLoadIsSuccess == 1) {
            kpStarted = true
            (getViewById(R.id.splash_ad_container) as FrameLayout).visibility = View.VISIBLE
            DrawLoadGate.instance.show(getViewById(R.id.splash_ad_container) as FrameLayout)
            Log.e(TAG, "广告1计时开始----------------")
            // Ad 1 gets 9 s; onAd1Timeout then hands over to ad 2 or leaves.
            adHandler.postDelayed(
                { onAd1Timeout() },
                9000
            )
        } else if (kpLoadIsSuccess2 == 1 && position != 1) {
            kpStarted = true
            (getViewById(R.id.splash_ad_container) as FrameLayout).visibility = View.VISIBLE
            SplashAdLoader.instance.show(getViewById(R.id.splash_ad_container) as FrameLayout)

            Log.e(TAG, "广告2计时开始----------------")
            adHandler.postDelayed(
                { onAd2Timeout() },
                9000
            )
        }
    }

    //开始倒计时
    fun startCountDownTool() {
        // The stored show-ad setting counts as on only when it equals "1".
        AppConfig.sharedInstance.setShowAdFlag(AppPrefs.getShowAd().equals("1"))
        // The id label is shown with its stored text when one exists, and hidden otherwise.
        if (TextUtils.isEmpty(AppPrefs.getDjId())) {
            (getViewById(R.id.tv_dj_id) as TextView).visibility = View.GONE
        } else {
            (getViewById(R.id.tv_dj_id) as TextView).visibility = View.VISIBLE
            (getViewById(R.id.tv_dj_id) as TextView).text = AppPrefs.getDjId()
        }
        // A CountdownTimer built with 9. Each onTick receives l, which the handlers compare with
        // 8, 6 and 2.
        countDownTool =
            object : CountdownTimer(9) {
                // At the end the app leaves only if no ad has started; otherwise the ad's close
                // handler or timer navigates.
                override fun onFinish() {
                    if (!kpStarted) {
                        setProgressBar(100)
                        goMainActivity()
                    }
                    countDownTool?.stop()
                }

                override fun onTick(l: Long) {
                    // Example: after 8 ticks myProgress is 96, and a ninth would give 108, which
                    // setProgressBar shows as 100.
                    myProgress += 12
                    Log.e(TAG, "倒计时：" + l)
                    // Both ads start loading at l == 8, which leaves ticks 7 and below for results
                    // to come in.
                    if (l == 8L) {
                        loadKaiPing()
                    }

                    if (!kpIsLoad) {
                        // From l == 6 on, if ads may run, the ads are shown as soon as both
                        // results have settled; at l == 2 they are shown in any case, so a slow
                        // load cannot hold the splash past that tick.
                        if (l <= 6 && (!AppPrefs.getCheckFlag() || AppConfig.sharedInstance.isAdAllowed())) {
                            when{
                                kpLoadIsSuccess != 0 && kpLoadIsSuccess2 != 0 -> {
                                    showKpAd()
                                }
                                l == 2L -> showKpAd()
                            }
                        }
                    }

                    setProgressBar(myProgress)
                }

            }

        countDownTool!!.start()
    }

    /**
     * Caps the value at 100 but sets no lower limit; it also refreshes the loading label each
     * time.
     */
    fun setProgressBar(n: Int) {
        var progress = n
        if (progress > 100) progress = 100
        (getViewById(R.id.to_progress_tv) as TextView).text = "正在加载数据..."
        (getViewById(R.id.progress_bar_h) as ProgressBar).progress = progress
    }


    /**
     * Unregisters from EventBus, stops the countdown and drops pending ad timers and navigation
     * posts.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消监听
        EventBus.getDefault().unregister(this)
        countDownTool?.stop()
        adHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Delivered on the main thread, so the view changes below are allowed; the subscription lasts
     * from initView to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActiveEvent(t: ActiveEvent) {
        // An active event hides the retry panel, may start push and the device-id permission
        // request, then starts the countdown 3 s later.
        if (t.isActive) {
            (getViewById(R.id.cl_refresh) as ConstraintLayout).visibility = View.GONE
            (getViewById(R.id.progress_bar_h) as ProgressBar).visibility = View.VISIBLE
            if (!AppPrefs.getCheckFlag() || AppConfig.sharedInstance.isAdAllowed()) {
                initUmeng()

                // The permission request is skipped when the white-list state is "2".
                if (AppPrefs.getWhiteListState() != "2") {
                    //请求手机权限
                    PermissionRequester.instance.requestReadDeviceId(this)
                    MobadsPermissionSettings.setPermissionReadDeviceID(true);
                }
            }
            mHandler.postDelayed({ startCountDownAfterRetry() }, 3000)
        } else {
            // For an inactive event, source 2 shows the retry panel and wires its button, source 1
            // repeats the install step, and any other source is ignored.
            if (t.source == 2) {
                val clRefresh = getViewById(R.id.cl_refresh) as? ViewGroup
                clRefresh?.visibility = View.VISIBLE
                (getViewById(R.id.progress_bar_h) as ProgressBar).visibility = View.GONE
                getViewById(R.id.tv_refresh)?.setOnClickListener { v -> onRetryClick(v) }
            } else if (t.source == 1) {
                callInstall()
            }
        }
    }

    private fun initUmeng() {
        UmengPushHelper.init(applicationContext)
    }

    /**
     * Fires 9 s after ad 1 was shown. If ad 2 is allowed and loaded it is shown with a fresh 9 s
     * timer, otherwise the app goes to main.
     */
    private fun onAd1Timeout() {
        Log.e(TAG, "广告1计时销毁----------------")
        if (!AppConfig.sharedInstance.isAdAllowed() || position == 1) {
            goMainActivity()
            return
        }
        if (kpLoadIsSuccess2 == 1) {
            SplashAdLoader.instance.show(getViewById(R.id.splash_ad_container) as FrameLayout)
            adHandler.postDelayed(
                { onAd2TimeoutRunnable() },
                9000
            )
        } else {
            goMainActivity()
        }
    }

    /**
     * Timeout for ad 2 when it follows ad 1, from either onAd1Timeout or ad 1's close handler.
     */
    private fun onAd2TimeoutRunnable() {
        Log.e(TAG, "广告2计时销毁----------------")
        goMainActivity()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Views are looked up once and cached; a null lookup is not cached, so a missing view is
     * searched for again on every call.
     */
    override fun getViewById(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Turns two fixed character ranges of the privacy notice into tappable agreement links inside
     * the first dialog.
     */
    private fun updateTextColor(dialog: Dialog) {
        val v = dialog.findViewById<TextView>(R.id.tv_permission_title)
        val spanString = SpannableString(getString(R.string.privacy_notice))
        val agreementClickableSpan = AgreementClickableSpan(this, AgreementClickableSpan.USER_SERVICE_AGREEMENT)
        // The ranges are fixed character indices into the string resource, so editing or
        // translating the text moves them; setSpan throws when an end index is past the text
        // length.
        spanString.setSpan(agreementClickableSpan, 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyPolicyAgreementSpan = AgreementClickableSpan(this, AgreementClickableSpan.PRIVACY_POLICY_AGREEMENT)
        spanString.setSpan(privacyPolicyAgreementSpan, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        v.text = spanString
        // A transparent highlight stops the tapped link from being tinted with the default
        // highlight colour.
        v.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the links cannot be
        // clicked.
        v.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Same as updateTextColor for the second dialog, using its own string and indices 30 to 36 and
     * 37 to 43.
     */
    private fun updateTextColorTwo(dialogTwo: Dialog) {
        val v = dialogTwo.findViewById<TextView>(R.id.tv_permission_title_new)
        val spanString = SpannableString(getString(R.string.privacy_notice_declined))
        val agreementClickableSpan = AgreementClickableSpan(this, AgreementClickableSpan.USER_SERVICE_AGREEMENT)
        spanString.setSpan(agreementClickableSpan, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyPolicyAgreementSpan = AgreementClickableSpan(this, AgreementClickableSpan.PRIVACY_POLICY_AGREEMENT)
        spanString.setSpan(privacyPolicyAgreementSpan, 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        v.text = spanString
        v.highlightColor = Color.TRANSPARENT
        v.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A link span that takes its colour from R.color.color_link and opens an agreement page in
     * WebViewActivity; spanType picks which one.
     */
    class AgreementClickableSpan(private val context: Context, private val spanType: String) : ClickableSpan() {

        companion object {
            const val USER_SERVICE_AGREEMENT = "UserServiceAgreement"
            const val PRIVACY_POLICY_AGREEMENT = "PrivacyPolicyAgreement"
        }

        /**
         * super sets the default link look (underline and colour), and the colour is then replaced
         * with color_link.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.color_link)
        }

        /**
         * Each known type opens its own fixed page, titled with a localized string; any other
         * spanType does nothing.
         */
        override fun onClick(widget: View) {
            when (spanType) {
                USER_SERVICE_AGREEMENT -> {
                    val userServiceAgreement = context.getString(R.string.user_agreement)
                    WebViewActivity.start(
                        context, "https://app.agreements.example/protocol/mould/agreement/7b1bd3dd-fb6c-4612-80c5-c3394b6b2a2b.html",
                        userServiceAgreement
                    )
                }
                PRIVACY_POLICY_AGREEMENT -> {
                    val privacyPolicy = context.getString(R.string.privacy_policy)
                    WebViewActivity.start(
                        context, "https://app.agreements.example/protocol/mould/privacy/4dd0926f-abf5-4dd6-9fc3-f2297ad26128.html",
                        privacyPolicy
                    )
                }
            }
        }
    }
}
