// Stand-in for the GDT ad SDK (not served): base of NativeUnifiedAD; gets its delegate from POFactory once the main thread runs.
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public abstract class NativeAbstractAD {
    protected Object a_4;

    public abstract Object a(Context context, POFactory factory, String appId, String posId, String token);

    public abstract void a(Object delegate);

    public abstract void b(int code);

    protected void a(Context context, String posId) {
        a(context, posId, null);
    }

    protected void a(Context context, String posId, String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            a_4 = a(context, new POFactory(), null, posId, token);
            a(a_4);
        });
    }

    /** The SDK is started, so a delegate can be made. */
    protected boolean a() {
        return true;
    }

    protected boolean b() {
        return a_4 != null;
    }

    protected void a(String method) {
        GDTLogger.e(method + " called before the ad was ready");
    }
}
