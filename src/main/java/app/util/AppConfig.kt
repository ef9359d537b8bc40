package app.util

import com.velvezo.viewfree.bean.DrawInfoBean

/**
 * Process-wide state shared by the screens. The ad switches follow the stored flags (AppPrefs);
 * the import source is stored too, the rest lives as long as the process.
 */
class AppConfig {
    var sdkTagA: String?
        get() = Companion.sdkTagA
        set(value) { Companion.sdkTagA = value }
    var sdkTagB: String?
        get() = Companion.sdkTagB
        set(value) { Companion.sdkTagB = value }
    var baiduId: String? = null
    var uninstallFlag = false
    /** Set once the splash has started the main screen; a new splash clears it. */
    var isFirstIntoMain = false
    var splashShowing = false
    val isSplashShown get() = splashShowing
    val isInstalled get() = AppPrefs.getTimeKey().isNotEmpty()
    val isAdEnabled get() = Companion.isAdEnabled()
    val isInterstitialShowable get() = isAdEnabled
    /** The drawings of all categories, as last fetched by the library; search looks in them. */
    val history = ArrayList<DrawInfoBean>()
    val drawInfoBeanList get() = history
    private var installPath: String? = null
    private var deviceId = ""
    private var showAdFlag = false
    private var splashLoaded = false
    private var rewardLoaded = false
    private var kpTwoShown = false
    private var appInForeground = false
    private var webPageShowing = false
    private var dwgPath: String? = null

    fun getInstallPath() = installPath
    fun setInstallPath(path: String?) { installPath = path }
    fun getDeviceId() = deviceId
    fun setDeviceId(id: String) { deviceId = id }
    fun isAdAllowed() = showAdFlag
    fun setShowAdFlag(show: Boolean) { showAdFlag = show }
    fun getAdEnabled() = isAdEnabled
    /** false when a splash starts (it is showing), true once it has gone to the main screen. */
    fun setGoMainActivity(go: Boolean) { isFirstIntoMain = go; splashShowing = !go }
    fun setSplashLoaded(loaded: Boolean) { splashLoaded = loaded }
    fun setRewardLoaded(loaded: Boolean) { rewardLoaded = loaded }
    fun setKpTwoShown(shown: Boolean) { kpTwoShown = shown }
    fun setAppInForeground(foreground: Boolean) { appInForeground = foreground }
    fun setWebPageShowing(showing: Boolean) { webPageShowing = showing }
    fun setDwgPath(path: String?) { dwgPath = path }
    fun getPosition() = getOpenMode()

    companion object {
        @JvmField var sdkTagA: String? = null
        @JvmField var sdkTagB: String? = null
        val sharedInstance = AppConfig()
        var needReload = false
        var privacyAgreed = false
        var isAdLoaded = false
        val restDays = ArrayList<String>()
        val workDays = ArrayList<String>()
        private const val IMPORT_SOURCE = "import_source"

        fun isAdEnabled() = AppPrefs.getShowAd() == "1"
        @get:JvmName("adEnabled")
        val isAdEnabled get() = isAdEnabled()
        /** Re-reads the stored ad flag into sharedInstance. */
        fun refresh() = sharedInstance.setShowAdFlag(isAdEnabled())
        /** 1 WeChat, 2 QQ: where the user went to pick a drawing; 0 when started from the file list. */
        fun saveImportSource(source: Int) = PrefsHelper.getInstance().putInt(IMPORT_SOURCE, source)
        fun setIdListStart(start: Int) = saveImportSource(start)
        fun getOpenMode() = PrefsHelper.getInstance().getInt(IMPORT_SOURCE)
    }
}
