// Stand-in for Umeng's UMUtils (the served jar fails the JVM's verifier): tells whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return context.getPackageName().equals(Application.getProcessName());
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
