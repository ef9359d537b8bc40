// Stand-in for the GDT ad SDK (not served): its log, written to logcat.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void e(String message) {
        Log.e("GDTLogger", message);
    }
}
