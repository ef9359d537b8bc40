// Stand-in for the GroMore mediation SDK (not served): its log, written to logcat.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public class MediationApiLog {
    public static void i(String message) {
        i("MediationApiLog", message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
