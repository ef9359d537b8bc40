// Stand-in for the GDT ad SDK (not served): a placeholder splash ad that loads at once; shown in a container, it ends after its 5 s countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    private static final long SHOW_MS = 5000;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
    }

    /** Fills the container with the placeholder; tapping it is a click. */
    public void showAd(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF455A64);
        view.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, SHOW_MS);
    }
}
