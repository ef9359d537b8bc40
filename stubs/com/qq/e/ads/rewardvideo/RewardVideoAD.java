// Stand-in for the GDT ad SDK (not served): a placeholder reward video that loads at once and, shown, plays to its end and grants its reward.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String adm) {
        this(context, posId, listener, volumeOn);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }
    public Map<String, Object> getExtraInfo() { return extraInfo; }
    public boolean isValid() { return loaded && !shown; }
    /** The placeholder carries no price (-1). */
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    public void setBidECPM(int price) { }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winAdnId) { }

    public void loadAD() {
        loaded = true;
        extraInfo.put("request_id", UUID.randomUUID().toString());
        listener.onADLoad();
        listener.onVideoCached();
    }

    /** Shows the placeholder full screen; tapping it is a click, dismissing it closes the ad. */
    public void showAD(Activity activity) {
        shown = true;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF37474F);
        view.setOnClickListener(v -> listener.onADClick());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onADClose());
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
    }
}
