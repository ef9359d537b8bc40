/*
 * Decides when third-party SDKs start. startTimer checks every five seconds until an hour has
 * passed since the install time stored in PrefsHelper, then stops the timer and calls init. On API
 * 33 and above init does nothing. Below that it records two SDK tags and clears the first-run
 * flag. Depending on the stored flags, it may request permissions and start push setup before
 * LaunchHelper and tag preparation.
 */
package app.util;

import app.core.base.permission.PermissionRequester;
import app.push.umeng.UmengPushHelper;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.umeng.commonsdk.utils.UMUtils;
import com.velvezo.viewfree.App;

import java.util.Timer;
import java.util.TimerTask;

public class SdkInitializer {

    public static Context context;
    public static Timer timer;

    public static String TAG = "TMediationSDK_DEMO_";

    public static void init() {
        int version = Build.VERSION.SDK_INT;

        // TIRAMISU is API 33; returning here also skips LaunchHelper and tag preparation below.
        if (version >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        AppConfig.sdkTagA = SdkTagProvider.INSTANCE.getTag(App.application);
        AppConfig.sdkTagB = DeviceTagProvider.getTag(App.application);
        AppPrefs.setFirstTime(false);//非第一次
        AdStartConfig.Companion.load();
        // Runs when the check flag is false or show-ad equals "1". Inside it, the permission step
        // is skipped only when the whitelist state equals "2".
        if (!AppPrefs.getCheckFlag() || AppPrefs.getShowAd().equals("1")) {
            if (!AppPrefs.getWhiteListState().equals("2")) {
                PermissionRequester.request(App.application);
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
            }

            runInitTask();
        }

        LaunchHelper.INSTANCE.init(App.application);
        SdkTagProvider.INSTANCE.prepare(App.application);

    }

    public static void runInitTask() {
        // In the main process push setup runs on a new thread; in any other process it blocks the
        // caller.
        boolean mainProgress = UMUtils.isMainProgress(App.application);
        if (mainProgress) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UmengPushHelper.init(App.application);
                }
            }).start();
        } else {
            UmengPushHelper.init(App.application);
        }
    }

    //安装后一个小时之后去初始化
    public static boolean isInstalledOverOneHour() {
        long install_time = PrefsHelper.getInstance().getLong(PrefsHelper.installTimeKey);
        long currentTimeMillis = System.currentTimeMillis();//当前时间
        long l = currentTimeMillis - install_time;
        Log.d(TAG, "TimerInitSDK: install passed  :" + l / 1000 + " s");

        // 60*60*1000 = 3,600,000 ms: 3,599 s since install returns false and 3,600 s returns true.
        if (l < 60 * 60 * 1000) {
            return false;
        }

        Log.d(TAG, "isInstallAfterHour: yes");
        return true;
    }

    public static void startTimer(Context context) {
        SdkInitializer.context = context;

        // Only one timer is created; later calls while it exists just replace the stored context.
        if (timer == null) {
            timer = new Timer();
            // 设置定时任务
            timer.schedule(new TimerTask() {
                // Stops the timer first so the five-second task cannot fire again, then runs init
                // on the Timer's own thread.
                @Override
                public void run() {
                    //check the sdk init status
                    if (isInstalledOverOneHour()) {
                        //stop the timer
                        stopTimer();
                        // init the sdk
                        SdkInitializer.init();
                    }
                }
            }, 0, 5000);
        }
    }

    public static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // Clearing the field lets a later startTimer create a fresh Timer.
            timer = null;
        }
    }

}
