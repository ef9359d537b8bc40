/*
 * Sets up the app process: it stores static references to itself, then, only when the process name
 * read from /proc/self/cmdline equals the package name, records install times and starts an hourly
 * timer. On a first run it may defer to SdkInitializer's timer; otherwise it loads ad
 * configuration and starts the ad and Umeng SDKs. Finally it registers lifecycle callbacks that
 * count started activities to detect moves between foreground and background. A delayed post sets
 * the companion foreground flag after 4 seconds in the background, and a later return to the
 * foreground then opens SplashActivity when ads are enabled.
 */
package com.velvezo.viewfree

import app.ad.task.AdTaskHelper
import app.cadview.config.ad.AdGate
import app.push.umeng.UmengPushHelper
import app.util.AdStartConfig
import app.util.AppConfig
import app.util.AppPrefs
import app.util.CalendarContextGuard
import app.util.DateUtils
import app.util.PrefsHelper
import app.util.RepeatingTimer
import app.cadview.config.util.ScreenGuard
import app.util.SdkInitializer
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.velvezo.viewfree.provider.NotificationReceiver
import com.velvezo.viewfree.view.activity.SplashActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDex
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.util.TimerTask

class App : Application() {
    /**
     * Used both as the asset path under db/ and as the target file name in filesDir by
     * loadLocalDatabase.
     */
    var ANTIVIRUS_DB = "antivirus.db"
    /**
     * True from the moment startedActivities goes 0 to 1 until it falls back to 0; the delayed
     * check posted on going to background reads it.
     */
    private var isInForeground: kotlin.Boolean = false
    var startedActivities = 0


    var TAG = "Application"
    override fun onCreate() {
        super.onCreate()
        // The companion fields are set before anything else so that later code can read them;
        // reading application before this line throws UninitializedPropertyAccessException.
        application = this
        instance = this
        if (DateUtils.isOlderThanOneDay(AppPrefs.getFontSizeTimeTwo())) {
            AppPrefs.setFontSize("0")
        }
        MultiDex.install(this)
        val processName = getAppProcessName()
        // Every process runs the font size reset and MultiDex above, but only the main process
        // runs the rest; getAppProcessName returns "" on failure, which also skips this block.
        if (processName == packageName) {
            AdTaskHelper.startTask(this)
            // A stored 0 means no install time was saved yet, so the first launch writes it and
            // later launches keep it.
            if (PrefsHelper.getInstance().getLong(PrefsHelper.installTimeKey) == 0L) {
                PrefsHelper.getInstance().putLong(PrefsHelper.installTimeKey, System.currentTimeMillis())
            }
            //加载百度ID账号
            AppConfig.sharedInstance.baiduId = PrefsHelper.getInstance().getString(PrefsHelper.baiduIdKey)

            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28, WebView requires each process using it to have its own data
                // directory suffix; processName equals packageName here, so the !! cannot fail.
                WebView.setDataDirectorySuffix(processName!!)
            }

            Log.d("LHM_APP", "RELEASE")
            hideWarningShow()


            Log.d("LHM_APP", "add addAccount")
            setTimeCountdown()


            NotificationReceiver.registerReceiver(this)
            if (AppPrefs.getFirstTime() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                SdkInitializer.startTimer(application)
            }
            NotificationReceiver.registerReceiver(this)
            // On a first run with API 33 or higher, or installed for under an hour, only the
            // SdkInitializer timer starts. For example, a first run on API 30 installed two hours
            // ago falls through to the else branch and loads configs.
            if (AppPrefs.getFirstTime() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !SdkInitializer.isInstalledOverOneHour())) {
                SdkInitializer.startTimer(this)
            } else {
                AdStartConfig.AdStartConfigLoader.loadConfig()
                if (!TextUtils.isEmpty(AppPrefs.getDjId())) {
                    AdStartConfig.AdStartConfigLoader.loadAdConfig()
                }
                // The branch is empty, so with the check flag set and show-ad not "1", both ad SDK
                // start and Umeng init are skipped; otherwise Umeng always starts and the ad SDK
                // starts unless the whitelist state is "2".
                if (AppPrefs.getCheckFlag() && "1" != AppPrefs.getShowAd()) {
                } else {
                    if (!AppPrefs.getWhiteListState().equals("2")) {
                        //sdk初始化
                        AdGate.start(this)
                        MobadsPermissionSettings.setPermissionReadDeviceID(true)
                    }
                    //初始化Umeng组件（包括多进程平台的打开）
                    initUmeng()
                }
                // Both guards run whether or not the SDKs above were started.
                CalendarContextGuard.checkContext(this)
                ScreenGuard.startGuard(this)
            }
            //记录当前APK安装时间
            if (AppPrefs.getApkInstallationTime() == "") {
                AppPrefs.setApkInstallationTime(System.currentTimeMillis().toString())
            }
            //获取设备是否卸载
            AppConfig.sharedInstance.uninstallFlag =
                PrefsHelper.getInstance().getBooleanOrDefault(PrefsHelper.uninstallKey, false)

            // The callbacks are registered only in the main process, after all setup above.
            initLifecycleCallbacks()
        }
    }


    /**
     * Both reflective steps are wrapped separately, so the second runs even if the first fails.
     * The second sets the boolean field mHiddenApiWarningShown on the current ActivityThread to
     * true, so that thread treats that warning as already shown.
     */
    private fun hideWarningShow() {
        try {
            val declaredConstructor =
                Class.forName("android.content.pm.PackageParser\$Package").getDeclaredConstructor(*arrayOf(
                    String::class.java))
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val method = clazz.getDeclaredMethod("currentActivityThread")
            method.isAccessible = true
            val activityThread = method.invoke(null)
            val field = clazz.getDeclaredField("mHiddenApiWarningShown")
            field.isAccessible = true
            field.setBoolean(activityThread, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //友盟初始化
    private fun initUmeng() {
        UMConfigure.setLogEnabled(true)

        // A first run only pre-initializes push; later runs do a full init, on a new thread in the
        // main process and inline elsewhere.
        if (AppPrefs.getFirstTime()) {
            UmengPushHelper.preInit(this)
        } else {
            if (UMUtils.isMainProgress(this)) {
                Thread { UmengPushHelper.init(applicationContext) }.start()
            } else {
                UmengPushHelper.init(applicationContext)
            }
        }
    }

    /**
     * These three build "<package>:suffix" names; with a null context the template yields
     * "null:kssdk_remote" and so on.
     */
    fun ksProcessName(context: Context?): String {
        return "${context?.packageName}:kssdk_remote"
    }

    fun pushProcessName(context: Context?): String {
        return "${context?.packageName}:channel"
    }

    fun syncProcessName(context: Context?): String {
        return "${context?.packageName}:sync"
    }


    /**
     * The task repeats every 60 * 60 * 1000 = 3,600,000 ms and does nothing while AppPrefs still
     * reports a first run.
     */
    private fun setTimeCountdown() {
        val timer = RepeatingTimer((60 * 60 * 1000).toLong(), object : TimerTask() {
            override fun run() {
                Log.e("LHM", "CountdownTimeTask调用了")
                if (!AppPrefs.getFirstTime()) {
                    if (AppConfig.sharedInstance.isSplashShown) {
                        AdStartConfig.AdStartConfigLoader.loadAdConfig()
                    }
                    // When the stored day is, say, yesterday, it is replaced by now and the daily
                    // ad show count returns to 0, so the count resets at most once per day.
                    if (!DateUtils.isToday(AppPrefs.getToDayTime())) {
                        AppPrefs.setToDayTime(System.currentTimeMillis())
                        AppPrefs.setToDayAdShowTotal(0)
                    }
                }
            }
        })
        timer.start()
    }

    /**
     * The first line of cmdline is trimmed of control characters and spaces at both ends. An empty
     * file makes readLine return null, so str.length throws and the catch returns "".
     */
    fun getAppProcessName(): String? {
        try {
            val cmdline = File("/proc/self/cmdline")
            val reader = BufferedReader(FileReader(cmdline))
            val line = reader.use { it.readLine() }
            var start = 0
            var str = line
            // For an empty line, end is -1, the loop never runs and subSequence(0, 0) gives "".
            var end: Int = str.length - 1
            var startFound = false
            while (start <= end) {
                // /proc/self/cmdline holds NUL-separated arguments and readLine stops only at a
                // newline, so trailing NULs stay in the string; every char with code <= ' ' (NUL
                // included) is trimmed from both ends, e.g. "com.velvezo.viewfree\0" becomes
                // "com.velvezo.viewfree".
                val isBlank = str[if (!startFound) start else end].code - ' '.code <= 0
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isBlank) {
                        break
                    }
                    end--
                }
            }
            str = str.subSequence(start, end + 1).toString()
            return str
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //监听生命周期
    fun initLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            // The counter rather than resume or pause events decides foreground, so moving between
            // two activities of this app (start of one before stop of the other) never reaches 0.
            override fun onActivityStarted(activity: Activity) {
                Log.e(TAG, "onActivityStarted: ")
                // startedActivities going from 0 to 1 is the move to foreground,
                // and back to 0 is the move to background.
                startedActivities++
                //应用从后台回到前台
                if (startedActivities == 1 && !isInForeground) {
                    Log.e(TAG, "进入前台------------- startRet")
                    // In this file foreground is set true only by the delayed post in
                    // onActivityStopped, so the first launch never opens the splash here; a return
                    // to the foreground after more than 4 seconds in the background does.
                    if (!AppConfig.sharedInstance.isSplashShown && foreground && AppConfig.sharedInstance.getAdEnabled()) {
                        AppConfig.sharedInstance.splashShowing = true
                        val openActivity = Intent(
                            this@App,  /*这里设置为启动启动页*/
                            SplashActivity::class.java)
                        openActivity.putExtra("position", 1)
                        // NEW_TASK is required because the activity is started from the
                        // Application context, not from an Activity.
                        openActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this@App.startActivity(openActivity)
                    }
                    AppConfig.sharedInstance.setAppInForeground(true)
                    //设置为已在前台启动过
                    isInForeground = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
                Log.e(TAG, "onActivityResumed: ")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.e(TAG, "onActivityPaused: ")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.e(TAG, "onActivityStopped: ")
                // Each stop pairs with an earlier start, so the count returns to 0 only when no
                // activity of the app is visible.
                startedActivities--
                //应用从前台退入后台
                if (startedActivities == 0 && isInForeground) {
                    Log.e(TAG, "切入后台------------- startRet")

                    //设置为后台状态
                    AppConfig.sharedInstance.setAppInForeground(false)
                    isInForeground = false

                    // The check runs on the main looper after 4000 ms; if the app came back before
                    // then, isInForeground is true again and foreground is left unchanged.
                    Handler().postDelayed({
                        if (!isInForeground) {
                            foreground = true
                        }
                    }, 4 * 1000)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.e(TAG, "onActivitySaveInstanceState:")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Log.e(TAG, "onActivityDestroyed: ")
            }
        })
    }

    //将assets中的数据库复制到应用目录
    fun loadLocalDatabase() {
        object : Thread() {
            override fun run() {
                super.run()
                try {
                    val dbFile = File(filesDir, ANTIVIRUS_DB)
                    // The database is copied only when absent, in 8 KB chunks, on a background
                    // thread, under another name first, so a failed copy is made again next time.
                    if (!dbFile.exists()) {
                        val part = File(dbFile.path + ".part")
                        assets.open("db/$ANTIVIRUS_DB").use { in1 ->
                            FileOutputStream(part).use { fout ->
                                val bytes = ByteArray(1024 * 8)
                                var len = 0
                                // Only len bytes are written because the last read may fill part
                                // of the buffer; a 20,000-byte asset is written as 8192, 8192 and
                                // 3616 bytes.
                                while (in1.read(bytes).also { len = it } != -1) {
                                    fout.write(bytes, 0, len)
                                }
                            }
                        }
                        part.renameTo(dbFile)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Only delegates to super; MultiDex is installed in onCreate instead.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    companion object {
        lateinit var application: Application

        /**
         * Null until onCreate runs, unlike application, which throws if read that early.
         */
        var instance: App? = null
        /**
         * Process-wide flag that, once true, lets the next return to the foreground open
         * SplashActivity; nothing in this file resets it to false.
         */
        var foreground = false
    }



}
