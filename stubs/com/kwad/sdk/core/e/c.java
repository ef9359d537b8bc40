// Stand-in for the Kuaishou ad SDK's internal logger (not served): writes a debug log line.
package com.kwad.sdk.core.e;

import android.util.Log;

public class c {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
