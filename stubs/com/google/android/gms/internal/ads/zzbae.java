// Stand-in for an internal logger of the Google ads SDK (not served): logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbae {
    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
