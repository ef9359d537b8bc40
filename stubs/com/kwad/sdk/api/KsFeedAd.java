// Stand-in for the Kuaishou ad SDK (not served): a placeholder feed ad, a solid view with "AD" on it; attached = shown, detached = closed.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class KsFeedAd {
    public int ecpm, interactionType;
    public long bidEcpm, highestLossEcpm;
    public int failureCode;
    public AdExposureFailedReason failedReason;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private AdInteractionListener listener;
    private View view;

    public KsFeedAd() {
        mediaExtraInfo.put("llsid", UUID.randomUUID().toString());
    }

    public int getECPM() { return ecpm; }
    public int getInteractionType() { return interactionType; }
    public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }
    public void setVideoPlayConfig(KSAdVideoPlayConfigImpl config) { }

    public void setBidEcpm(long bidEcpm, long highestLossEcpm) {
        this.bidEcpm = bidEcpm;
        this.highestLossEcpm = highestLossEcpm;
    }

    /**
     * Only keeps the code and reason on this object; the SDK reports the lost bid back to
     * Kuaishou.
     */
    public void reportAdExposureFailed(int failureCode, AdExposureFailedReason reason) {
        this.failureCode = failureCode;
        failedReason = reason;
    }

    public void render(AdRenderListener renderListener) {
        renderListener.onAdRenderSuccess(view);
    }

    public View getFeedView(Context context) {
        if (view == null) {
            TextView placeholder = new TextView(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (listener != null) listener.onAdShow();
                }

                @Override
                protected void onDetachedFromWindow() {
                    super.onDetachedFromWindow();
                    // The placeholder reports a dislike whenever its view leaves the window. The
                    // SDK calls onDislikeClicked only when the user closes the ad with its own
                    // dislike control.
                    if (listener != null) listener.onDislikeClicked();
                }
            };
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(0xFF5D4037);
            placeholder.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
            placeholder.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view = placeholder;
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
