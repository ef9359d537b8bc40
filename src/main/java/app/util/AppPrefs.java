/*
 * Stores app settings and cached values as key-value pairs. Each key is a public String constant,
 * followed by a static getter and setter that both call the shared PrefsHelper.getInstance()
 * store. Strings are read in three ways: getString wrapped in StringUtils.nullToEmpty,
 * getStringOrDefault with an explicit fallback, or bare getString. So what a caller sees for an
 * unset key depends on which accessor it uses. Booleans are always read with getBooleanOrDefault
 * and a fixed fallback for each key, and longs with getLong and no fallback argument. The class
 * keeps no state of its own, and each call goes straight to PrefsHelper.
 */
package app.util;

public class AppPrefs
{
    /**
     * Declared at the top but used only by getWhiteList and setWhiteList near the end. The store
     * is keyed by the string value, not the constant name, so changing the string leaves values
     * already saved under the old key unread.
     */
    public static final String IS_WHITE_LIST = "is_white_list";
    /**
     * Backs getWhiteListState and setWhiteListState, which store a String and read it back with an
     * empty-string fallback.
     */
    public static final String IS_WHITE_LIST_STATE = "is_white_list_state";

    /**
     * 设备id
     */
    public static final String DEVICE_ID = "deviceId";

    /**
     * Unlike the bare getString getters, the result passes through StringUtils.nullToEmpty before
     * it is returned, so a missing key is handled here rather than in each caller.
     */
    public static String getDeviceId()
    {
        return StringUtils.nullToEmpty(PrefsHelper.getInstance().getString(DEVICE_ID));
    }

    public static void setDeviceId(String deviceId)
    {
        // No check is made on deviceId before it is stored; the string is written as given.
        PrefsHelper.getInstance().putString(DEVICE_ID, deviceId);
    }

    /**
     * DJID
     */
    public static final String DJ_ID = "djId";

    /**
     * Uses the same read pattern as getDeviceId under its own key, so the two ids are stored and
     * read independently.
     */
    public static String getDjId()
    {
        return StringUtils.nullToEmpty(PrefsHelper.getInstance().getString(DJ_ID));
    }

    public static void setDjId(String djId)
    {
        PrefsHelper.getInstance().putString(DJ_ID, djId);
    }

    /**
     * start 接口返回信息
     */
    public static final String START_RESPONSE_DATA = "start_response_data";

    /**
     * Holds the response payload as a single string. Any parsing into structured data is left to
     * callers, and each setStartResponseData call replaces the whole stored text.
     */
    public static String getStartResponseData()
    {
        return StringUtils.nullToEmpty(PrefsHelper.getInstance().getString(START_RESPONSE_DATA));
    }

    public static void setStartResponseData(String startResponseData)
    {
        PrefsHelper.getInstance().putString(START_RESPONSE_DATA, startResponseData);
    }

    /**
     * 存储时间
     */
    public static final String STORAGE_TIME = "storage_time";

    /**
     * The time is kept as text, not as a long like the time keys further down. Callers must format
     * it when writing and parse it when reading, including handling the unset case.
     */
    public static String getStorageTime()
    {
        return StringUtils.nullToEmpty(PrefsHelper.getInstance().getString(STORAGE_TIME));
    }

    public static void setStorageTime(String storageTime)
    {
        PrefsHelper.getInstance().putString(STORAGE_TIME, storageTime);
    }

    /**
     * 冷却信息
     */
    public static final String AUTOMATIC_COOLING = "automatic_cooling";


    public static String getAutomaticCooling()
    {
        // Uses getStringOrDefault with "" instead of getString plus nullToEmpty. Either way an
        // unset value comes back as the empty string.
        return PrefsHelper.getInstance().getStringOrDefault(AUTOMATIC_COOLING, "");
    }

    public static void setAutomaticCooling(String data)
    {
        PrefsHelper.getInstance().putString(AUTOMATIC_COOLING, data);
    }

    /**
     * 自动节电信息
     */
    public static final String AUTOMATIC_POWER_SAVING = "automatic_power_saving";


    /**
     * Uses the same fallback style as getAutomaticCooling: getStringOrDefault with an empty
     * default rather than nullToEmpty.
     */
    public static String getAutomaticPowerSaving()
    {
        return PrefsHelper.getInstance().getStringOrDefault(AUTOMATIC_POWER_SAVING, "");
    }

    public static void setAutomaticPowerSaving(String automaticPowerSaving)
    {
        PrefsHelper.getInstance().putString(AUTOMATIC_POWER_SAVING, automaticPowerSaving);
    }

    /**
     * apk安装时间
     */
    public static final String APK_INSTALLATION_TIME = "apk_installation_time";

    /**
     * Nothing here sets the install time automatically, so it is only as current as the last
     * setApkInstallationTime call.
     */
    public static String getApkInstallationTime()
    {
        return StringUtils.nullToEmpty(PrefsHelper.getInstance().getString(APK_INSTALLATION_TIME));
    }

    public static void setApkInstallationTime(String apkInstallationTime)
    {
        PrefsHelper.getInstance().putString(APK_INSTALLATION_TIME, apkInstallationTime);
    }

    /**
     * 广告展示次数
     */
    public static final String AD_SHOW_COUNT = "ad_show_count";

    /**
     * The count is stored as a String. Incrementing it means parsing, adding and writing back
     * through setAdShowCount, and that read-modify-write is two separate calls with nothing
     * joining them. The value returned for an unset key must be handled before parsing.
     */
    public static String getAdShowCount()
    {
        return StringUtils.nullToEmpty(PrefsHelper.getInstance().getString(AD_SHOW_COUNT));
    }

    public static void setAdShowCount(String adShowCount)
    {
        PrefsHelper.getInstance().putString(AD_SHOW_COUNT, adShowCount);
    }

    /**
     * 结果页信息
     */
    public static final String RESULT_ACTIVITY_DATA = "result_activity_data";

    public static String getResultActivityData()
    {
        // Unlike getDeviceId, the raw getString result is returned without nullToEmpty. Whatever
        // it yields for a missing key reaches the caller.
        return PrefsHelper.getInstance().getString(RESULT_ACTIVITY_DATA);
    }

    public static void setResultActivityData(String data)
    {
        PrefsHelper.getInstance().putString(RESULT_ACTIVITY_DATA, data);
    }

    /**
     * 结果页时间
     */
    public static final String RESULT_ACTIVITY_TIME = "result_activity_time";


    /**
     * Bare getString, like getResultActivityData. The time-as-string getters do not all treat
     * unset values the same way: getStorageTime normalizes with nullToEmpty, this one does not.
     */
    public static String getResultActivityTime()
    {
        return PrefsHelper.getInstance().getString(RESULT_ACTIVITY_TIME);
    }

    public static void setResultActivityTime(String time)
    {
        PrefsHelper.getInstance().putString(RESULT_ACTIVITY_TIME, time);
    }

    public static final String IS_FIRST_TIME = "is_first_time";

    /**
     * Falls back to true, so a fresh install reads as a first run until setFirstTime(false) has
     * been stored.
     */
    public static Boolean getFirstTime()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(IS_FIRST_TIME, true);
    }

    public static void setFirstTime(boolean isFirstTime)
    {
        PrefsHelper.getInstance().putBoolean(IS_FIRST_TIME, isFirstTime);
    }

    public static final String CALENDAR_YEAR_MONTH_DAY_DATA = "calendar_year_month_day_data";

    /**
     * The calendar data is one opaque string under this key, and the getter applies no fallback.
     */
    public static String getCalendarYearMonthDayData()
    {
        return PrefsHelper.getInstance().getString(CALENDAR_YEAR_MONTH_DAY_DATA);
    }

    public static void setCalendarYearMonthDayData(String s)
    {
        PrefsHelper.getInstance().putString(CALENDAR_YEAR_MONTH_DAY_DATA, s);
    }

    /**
     * 是否展示过动态壁纸
     */
    public static final String DYNAMIC_WALLPAPER = "dynamic_wallpaper";

    /**
     * Defaults to false, the opposite of getFirstTime, so the flag reads as off until the setter
     * stores true.
     */
    public static Boolean getDynamicWallpaper()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(DYNAMIC_WALLPAPER, false);
    }

    public static void setDynamicWallpaper(boolean dynamicWallpaper)
    {
        PrefsHelper.getInstance().putBoolean(DYNAMIC_WALLPAPER, dynamicWallpaper);
    }

    /**
     * 展示动态壁纸的时间
     */
    public static final String DYNAMIC_WALLPAPER_TIME = "dynamic_wallpaper_time";

    /**
     * Paired with DYNAMIC_WALLPAPER, but the flag and its time are independent keys, so writing
     * one does not update the other.
     */
    public static String getDynamicWallpaperTime()
    {
        return PrefsHelper.getInstance().getString(DYNAMIC_WALLPAPER_TIME);
    }

    public static void setDynamicWallpaperTime(String dynamicWallpaperTime)
    {
        PrefsHelper.getInstance().putString(DYNAMIC_WALLPAPER_TIME, dynamicWallpaperTime);
    }

    public static final String ENLARGE_PHOTO = "enlarge_photo";

    public static String getEnlargePhoto()
    {
        return PrefsHelper.getInstance().getString(ENLARGE_PHOTO);
    }

    public static void setEnlargePhoto(String data)
    {
        PrefsHelper.getInstance().putString(ENLARGE_PHOTO, data);
    }

    public static final String STARTUP_MANAGEMENT = "startup_management";

    /**
     * Defaults to true, as getBackgroundProtection below does; both read as enabled until false is
     * explicitly stored.
     */
    public static Boolean getStartupManagement()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(STARTUP_MANAGEMENT, true);
    }

    public static void setStartupManagement(boolean startupManagement)
    {
        PrefsHelper.getInstance().putBoolean(STARTUP_MANAGEMENT, startupManagement);
    }

    public static final String BACKGROUND_PROTECTION = "background_protection";

    public static Boolean getBackgroundProtection()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(BACKGROUND_PROTECTION, true);
    }

    public static void setBackgroundProtection(boolean backgroundProtection)
    {
        PrefsHelper.getInstance().putBoolean(BACKGROUND_PROTECTION, backgroundProtection);
    }

    public static final String PERSONALIZED_PUSH = "personalized_push";

    /**
     * The push, lock-screen information, notification and network-detection entries here are
     * strings with an empty-string fallback, not booleans. Whatever on/off meaning they carry
     * depends on the format callers write.
     */
    public static String getPersonalizedPush()
    {
        return PrefsHelper.getInstance().getStringOrDefault(PERSONALIZED_PUSH, "");
    }

    public static void setPersonalizedPush(String personalizedPush)
    {
        PrefsHelper.getInstance().putString(PERSONALIZED_PUSH, personalizedPush);
    }

    public static final String LOCK_SCREEN_INFORMATION = "lock_screen_information";

    public static String getLockScreenInformation()
    {
        return PrefsHelper.getInstance().getStringOrDefault(LOCK_SCREEN_INFORMATION, "");
    }

    public static void setLockScreenInformation(String lockScreenInformation)
    {
        PrefsHelper.getInstance().putString(LOCK_SCREEN_INFORMATION, lockScreenInformation);
    }

    public static final String NOTIFICATION_FUNCTION = "notification_function";

    public static String getNotificationFunction()
    {
        return PrefsHelper.getInstance().getStringOrDefault(NOTIFICATION_FUNCTION, "");
    }

    public static void setNotificationFunction(String notificationFunction)
    {
        PrefsHelper.getInstance().putString(NOTIFICATION_FUNCTION, notificationFunction);
    }

    public static final String NETWORK_DETECTION = "network_detection";

    public static String getNetworkDetection()
    {
        return PrefsHelper.getInstance().getStringOrDefault(NETWORK_DETECTION, "");
    }

    public static void setNetworkDetection(String networkDetection)
    {
        PrefsHelper.getInstance().putString(NETWORK_DETECTION, networkDetection);
    }

    public static final String XINXILUI_YYN_TIME = "xinxilui_yyn_time";

    public static long getXinxiluiYynTime()
    {
        // Stored with putLong. An unset key reads as whatever getLong yields.
        return PrefsHelper.getInstance().getLong(XINXILUI_YYN_TIME);
    }

    public static void setXinxiluiYynTime(long xinxiluiYynTime)
    {
        PrefsHelper.getInstance().putLong(XINXILUI_YYN_TIME, xinxiluiYynTime);
    }

    public static final String CHAPING_KP_TIME = "chaping_kp_time";

    /**
     * Returns a boxed Long, unlike the primitive long getters around it, and the matching setter
     * also takes a Long.
     */
    public static Long getChapingKpTime()
    {
        return PrefsHelper.getInstance().getLong(CHAPING_KP_TIME);
    }

    public static void setChapingKpTime(Long chapingKpTime)
    {
        PrefsHelper.getInstance().putLong(CHAPING_KP_TIME, chapingKpTime);
    }


    public static final String XINXILUI_YYN_TIME2 = "xinxilui_yyn_time2";

    /**
     * Uses a separate key from XINXILUI_YYN_TIME, so the two timestamps are stored and read
     * independently. Like every getLong call in this class, it passes no fallback.
     */
    public static long getXinxiluiYynTime2()
    {
        return PrefsHelper.getInstance().getLong(XINXILUI_YYN_TIME2);
    }

    public static void setXinxiluiYynTime2(long xinxiluiYynTime2)
    {
        PrefsHelper.getInstance().putLong(XINXILUI_YYN_TIME2, xinxiluiYynTime2);
    }

    public static final String CHAPING_YYN_TIME = "chaping_yyn_time";

    public static long getChapingYynTime()
    {
        return PrefsHelper.getInstance().getLong(CHAPING_YYN_TIME);
    }

    public static void setChapingYynTime(long chapingYynTime)
    {
        PrefsHelper.getInstance().putLong(CHAPING_YYN_TIME, chapingYynTime);
    }

    public static final String CHAPING_YYN_TIME_TWO = "chaping_yyn_time_two";

    /**
     * CHAPING_YYN_TIME_TWO is a separate key from CHAPING_YYN_TIME, mirroring the
     * XINXILUI_YYN_TIME pair above.
     */
    public static long getChapingYynTimeTwo()
    {
        return PrefsHelper.getInstance().getLong(CHAPING_YYN_TIME_TWO);
    }

    public static void setChapingYynTimeTwo(long chapingYynTimeTwo)
    {
        PrefsHelper.getInstance().putLong(CHAPING_YYN_TIME_TWO, chapingYynTimeTwo);
    }

    public static final String KP_YYN_TIME = "kp_yyn_time";

    public static long getKpYynTime()
    {
        return PrefsHelper.getInstance().getLong(KP_YYN_TIME);
    }

    public static void setKpYynTime(long kpYynTime)
    {
        PrefsHelper.getInstance().putLong(KP_YYN_TIME, kpYynTime);
    }

    public static final String ACCESS_TOKEN = "access_token";

    /**
     * Returned as stored with no nullToEmpty or default, so no replacement value is applied here
     * for a token that was never set.
     */
    public static String getAccessToken()
    {
        return PrefsHelper.getInstance().getString(ACCESS_TOKEN);
    }

    public static void setAccessToken(String accessToken)
    {
        PrefsHelper.getInstance().putString(ACCESS_TOKEN, accessToken);
    }

    /**
     * The key string keeps the is_ prefix even though the accessors are named getCurrChannel and
     * setCurrChannel.
     */
    public static final String IS_CURR_CHANNEL = "is_curr_channel";

    public static String getCurrChannel()
    {
        return PrefsHelper.getInstance().getString(IS_CURR_CHANNEL);
    }

    public static void setCurrChannel(String currChannel)
    {
        PrefsHelper.getInstance().putString(IS_CURR_CHANNEL, currChannel);
    }

    public static final String BAN_STATUS = "ban_status";


    /**
     * Defaults to "0" rather than the empty string, so an unset ban status and an explicitly
     * stored "0" look the same to callers.
     */
    public static String getBanStatus()
    {
        return PrefsHelper.getInstance().getStringOrDefault(BAN_STATUS, "0");
    }

    public static void setBanStatus(String banStatus)
    {
        PrefsHelper.getInstance().putString(BAN_STATUS, banStatus);
    }

    public static final String MAIN_GMCPAD_SHOW_ONE = "main_gmcpad_show_one";

    /**
     * This is the only flag getter in the class that returns a primitive boolean; all the others
     * return a boxed Boolean.
     */
    public static boolean getMainGmcpadShowOne()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(MAIN_GMCPAD_SHOW_ONE, false);
    }

    public static void setMainGmcpadShowOne(boolean mainGmcpadShowOne)
    {
        PrefsHelper.getInstance().putBoolean(MAIN_GMCPAD_SHOW_ONE, mainGmcpadShowOne);
    }

    public static final String SET_15_TIME = "set_15_time";

    /**
     * The getter returns a primitive long while setSet15Time takes a boxed Long. Both still use
     * the same key through getLong and putLong.
     */
    public static long getSet15Time()
    {
        return PrefsHelper.getInstance().getLong(SET_15_TIME);
    }

    public static void setSet15Time(Long set15Time)
    {
        PrefsHelper.getInstance().putLong(SET_15_TIME, set15Time);
    }

    public static final String IS_SHOW_AD = "is_show_ad";

    /**
     * Ad visibility is kept here as a String, under a separate key from the boolean
     * IS_LOCAL_SHOW_AD flag below; the two are never linked.
     */
    public static String getShowAd()
    {
        return PrefsHelper.getInstance().getString(IS_SHOW_AD);
    }

    public static void setShowAd(String isShowAd)
    {
        PrefsHelper.getInstance().putString(IS_SHOW_AD, isShowAd);
    }

    public static final String FLOW_OUT_POP = "flow_out_pop";

    public static String getFlowOutPop()
    {
        return PrefsHelper.getInstance().getStringOrDefault(FLOW_OUT_POP, "");
    }

    public static void setFlowOutPop(String flowOutPop)
    {
        PrefsHelper.getInstance().putString(FLOW_OUT_POP, flowOutPop);
    }

    public static final String TO_DAY_TIME = "to_day_time";

    /**
     * TO_DAY_TIME and TO_DAY_AD_SHOW_TOTAL are longs under separate keys. Keeping a daily total in
     * step with its day is up to callers, since nothing here ties the two together.
     */
    public static long getToDayTime()
    {
        return PrefsHelper.getInstance().getLong(TO_DAY_TIME);
    }

    public static void setToDayTime(Long toDayTime)
    {
        PrefsHelper.getInstance().putLong(TO_DAY_TIME, toDayTime);
    }

    public static final String LOCK_SCREEN = "lock_screen";

    public static String getLockScreen()
    {
        return PrefsHelper.getInstance().getStringOrDefault(LOCK_SCREEN, "");
    }

    public static void setLockScreen(String lockScreen)
    {
        PrefsHelper.getInstance().putString(LOCK_SCREEN, lockScreen);
    }

    /**
     * The constant name drops the is_ prefix that the stored key string carries, and the store
     * uses the string.
     */
    public static final String TO_DAY_AD_SHOW_TOTAL = "is_to_day_ad_show_total";

    public static long getToDayAdShowTotal()
    {
        return PrefsHelper.getInstance().getLong(TO_DAY_AD_SHOW_TOTAL);
    }

    public static void setToDayAdShowTotal(Long toDayAdShowTotal)
    {
        PrefsHelper.getInstance().putLong(TO_DAY_AD_SHOW_TOTAL, toDayAdShowTotal);
    }

    /**
     * 是否本地展示广告
     */
    public static final String IS_LOCAL_SHOW_AD = "is_local_show_ad";

    /**
     * Defaults to false, while getOpenMotivationVideo below defaults to true.
     */
    public static Boolean getLocalShowAd()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(IS_LOCAL_SHOW_AD, false);
    }

    public static void setLocalShowAd(boolean localShowAd)
    {
        PrefsHelper.getInstance().putBoolean(IS_LOCAL_SHOW_AD, localShowAd);
    }

    public static final String IS_OPEN_MOTIVATION_VIDEO = "is_open_motivation_video";

    public static Boolean getOpenMotivationVideo()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(IS_OPEN_MOTIVATION_VIDEO, true);
    }

    public static void setOpenMotivationVideo(boolean openMotivationVideo)
    {
        PrefsHelper.getInstance().putBoolean(IS_OPEN_MOTIVATION_VIDEO, openMotivationVideo);
    }

    public static final String FONT_DIALOG = "font_dialog";

    public static Boolean getFontDialog()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(FONT_DIALOG, false);
    }

    public static void setFontDialog(boolean fontDialog)
    {
        PrefsHelper.getInstance().putBoolean(FONT_DIALOG, fontDialog);
    }

    public static final String IS_CHECK_FLAG = "is_check_flag";

    /**
     * Defaults to true, so it reads as set until setCheckFlag(false) has been stored.
     */
    public static Boolean getCheckFlag()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(IS_CHECK_FLAG, true);
    }

    public static void setCheckFlag(boolean checkFlag)
    {
        PrefsHelper.getInstance().putBoolean(IS_CHECK_FLAG, checkFlag);
    }

    public static final String BURYING_ENABLE = "burying_enable";

    public static Boolean getBuryingEnable()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(BURYING_ENABLE, true);
    }

    public static void setBuryingEnable(boolean buryingEnable)
    {
        PrefsHelper.getInstance().putBoolean(BURYING_ENABLE, buryingEnable);
    }

    public static final String TIMING_APP_LIST = "timing_app_list";

    /**
     * Stored as one string, so any list structure is encoded and decoded by callers.
     */
    public static String getTimingAppList()
    {
        return PrefsHelper.getInstance().getString(TIMING_APP_LIST);
    }

    public static void setTimingAppList(String timingAppList)
    {
        PrefsHelper.getInstance().putString(TIMING_APP_LIST, timingAppList);
    }

    public static final String FINGER_GUIDE_ONE = "finger_guide_one";

    /**
     * The three finger-guide steps are independent keys, each false until its own setter stores
     * true. One step being set says nothing about the other two.
     */
    public static Boolean getFingerGuideOne()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(FINGER_GUIDE_ONE, false);
    }

    public static void setFingerGuideOne(boolean fingerGuideOne)
    {
        PrefsHelper.getInstance().putBoolean(FINGER_GUIDE_ONE, fingerGuideOne);
    }

    public static final String FINGER_GUIDE_TWO = "finger_guide_two";

    public static Boolean getFingerGuideTwo()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(FINGER_GUIDE_TWO, false);
    }

    public static void setFingerGuideTwo(boolean fingerGuideTwo)
    {
        PrefsHelper.getInstance().putBoolean(FINGER_GUIDE_TWO, fingerGuideTwo);
    }

    public static final String FINGER_GUIDE_THREE = "finger_guide_three";

    public static Boolean getFingerGuideThree()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(FINGER_GUIDE_THREE, false);
    }

    public static void setFingerGuideThree(boolean fingerGuideThree)
    {
        PrefsHelper.getInstance().putBoolean(FINGER_GUIDE_THREE, fingerGuideThree);
    }

    public static final String LOOKING_CALENDAR = "looking_calendar";

    public static Boolean getLookingCalendar()
    {
        return PrefsHelper.getInstance().getBooleanOrDefault(LOOKING_CALENDAR, false);
    }

    public static void setLookingCalendar(boolean lookingCalendar)
    {
        PrefsHelper.getInstance().putBoolean(LOOKING_CALENDAR, lookingCalendar);
    }

    public static final String FONT_SIZE_TIME_TWO = "font_size_time_two";

    /**
     * A separate key from FONT_SIZE_TIME further down. Both getters return a boxed Long, but
     * setFontSizeTimeTwo takes a Long while setFontSizeTime takes a long.
     */
    public static Long getFontSizeTimeTwo()
    {
        return PrefsHelper.getInstance().getLong(FONT_SIZE_TIME_TWO);
    }

    public static void setFontSizeTimeTwo(Long fontSizeTime)
    {
        PrefsHelper.getInstance().putLong(FONT_SIZE_TIME_TWO, fontSizeTime);
    }

    /**
     * 搜索记录
     */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * The history is one string, so adding an entry means reading, editing and writing back the
     * whole value.
     */
    public static String getSearchHistory()
    {
        return PrefsHelper.getInstance().getString(SEARCH_HISTORY);
    }

    public static void setSearchHistory(String searchHistory)
    {
        PrefsHelper.getInstance().putString(SEARCH_HISTORY, searchHistory);
    }

    /**
     * drawInfoBean记录信息
     */
    public static final String DRAW_INFO_BEAN_HISTORY = "draw_info_bean_history";

    public static String getDrawInfoBeanHistory()
    {
        return PrefsHelper.getInstance().getString(DRAW_INFO_BEAN_HISTORY);
    }

    public static void setDrawInfoBeanHistory(String drawInfoBeanHistory)
    {
        PrefsHelper.getInstance().putString(DRAW_INFO_BEAN_HISTORY, drawInfoBeanHistory);
    }

    /**
     * 是否已经添加白名单
     */
    public static Boolean getWhiteList()
    {
        // Uses IS_WHITE_LIST, declared at the top of the class, and reads false until
        // setWhiteList(true) has been stored.
        return PrefsHelper.getInstance().getBooleanOrDefault(IS_WHITE_LIST, false);
    }

    public static void setWhiteList(boolean isWhiteList)
    {
        PrefsHelper.getInstance().putBoolean(IS_WHITE_LIST, isWhiteList);
    }

    /**
     * 白名单状态
     */
    public static String getWhiteListState()
    {
        // Because of the empty-string fallback, an unset state and an explicitly stored empty
        // state cannot be told apart.
        return PrefsHelper.getInstance().getStringOrDefault(IS_WHITE_LIST_STATE, "");
    }

    public static void setWhiteListState(String state)
    {
        PrefsHelper.getInstance().putString(IS_WHITE_LIST_STATE, state);
    }

    /**
     * RiseId
     */
    public static final String RISE_ID = "Rise_Id";

    public static String getRiseId()
    {
        // Unlike most keys here, the key string is mixed case with an underscore. It must stay
        // exactly as written for values already stored to keep being read.
        return PrefsHelper.getInstance().getStringOrDefault(RISE_ID, "");
    }

    public static void setRiseId(String riseId)
    {
        PrefsHelper.getInstance().putString(RISE_ID, riseId);
    }

    /**
     * 是否展示过权限弹窗
     */
    public static final String FIRST_SHOW_PERMISSIONS_DIALOG = "first_show_permissions_dialog";

    public static Boolean getFirstShowPermissionsDialog()
    {
        // False by default, so the dialog counts as not yet shown until the setter stores true.
        return PrefsHelper.getInstance().getBooleanOrDefault(FIRST_SHOW_PERMISSIONS_DIALOG, false);
    }

    public static void setFirstShowPermissionsDialog(boolean isFirstShowPermissionsDialog)
    {
        PrefsHelper.getInstance().putBoolean(FIRST_SHOW_PERMISSIONS_DIALOG, isFirstShowPermissionsDialog);
    }

    /**
     * 应用页面的文字大小
     */
    public static final String FONT_SIZE = "font_size";

    public static String getFontSize()
    {
        // Defaults to "0", as getBanStatus does, so an unset font size reads the same as an
        // explicit "0".
        return PrefsHelper.getInstance().getStringOrDefault(FONT_SIZE, "0");
    }

    public static void setFontSize(String fontSize)
    {
        PrefsHelper.getInstance().putString(FONT_SIZE, fontSize);
    }

    /**
     * 应用页面的文字大小判断时间
     */
    public static final String FONT_SIZE_TIME = "font_size_time";

    public static Long getFontSizeTime()
    {
        // Paired with getFontSize, but the size and its time are separate keys, and nothing here
        // keeps them in step.
        return PrefsHelper.getInstance().getLong(FONT_SIZE_TIME);
    }

    public static void setFontSizeTime(long fontSizeTime)
    {
        PrefsHelper.getInstance().putLong(FONT_SIZE_TIME, fontSizeTime);
    }

    /**
     * 热门资讯
     */
    public static final String HOT_NEWS = "hot_news";

    public static String getHotNews()
    {
        return PrefsHelper.getInstance().getStringOrDefault(HOT_NEWS, "");
    }

    public static void setHotNews(String hotNews)
    {
        PrefsHelper.getInstance().putString(HOT_NEWS, hotNews);
    }

    /**
     * 安装接口返回的时间key, "" until the install succeeded
     */
    public static final String TIME_KEY = "time_key";

    /**
     * The bare getString result is returned with no fallback applied, so what an unset key reads
     * as depends on PrefsHelper.getString.
     */
    public static String getTimeKey()
    {
        return PrefsHelper.getInstance().getString(TIME_KEY);
    }

    public static void setTimeKey(String timeKey)
    {
        PrefsHelper.getInstance().putString(TIME_KEY, timeKey);
    }
}
