// Stand-in for the GDT ad SDK (not served): a placeholder interstitial that loads at once; shown, it is a dialog with "AD" until dismissed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean loaded, shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void loadAD() {
        loaded = true;
        listener.onADReceive();
    }

    /** Tapping the placeholder is a click, dismissing the dialog closes the ad. */
    public void show(Activity activity) {
        shown = true;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF546E7A);
        view.setMinHeight((int) (240 * activity.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> listener.onADClicked());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADOpened();
    }
}
