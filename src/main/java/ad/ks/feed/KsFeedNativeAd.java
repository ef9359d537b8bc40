/*
 * Adapts a KsFeedAd to the mediation native-ad bridge: construction pushes the ad's initial values
 * and wires its click, show and dislike events to the mediation notifications. The host then
 * drives the ad through call(), whose integer method codes trigger rendering, fetch the feed view
 * or llsid, and pass bid win or loss results to the ad. Render outcomes come back only through
 * notifyRenderSuccess or notifyRenderFail. The deferred flag moves rendering onto AdTaskHelper's
 * main-thread queue and wraps view and llsid lookups in bounded waits on a submitted callable.
 */
package ad.ks.feed;

import android.content.Context;
import android.view.View;

import app.ad.gdt.nativeload.AdTaskHelper;
import app.shared.utils.CommonHelpers;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsFeedNativeAd extends MediationNativeAd {
    /**
     * Held weakly so the ad does not keep the context alive; once it is collected, view lookups
     * return null and the render fallback fails.
     */
    public WeakReference<Context> contextRef;

    public KsFeedAd feedAd;
    public MediationAdSlotValueSet adSlotValueSet;
    public KsNativeLoader loader;
    // When set, rendering is posted to the main thread and view/llsid lookups wait at most 500 ms
    public boolean deferred;

    public KsFeedNativeAd(Context context, KsFeedAd feedAd, MediationAdSlotValueSet adSlotValueSet, Bridge innerBridge, KsNativeLoader loader, boolean deferred) {
        super(loader, innerBridge);
        this.contextRef = new WeakReference<>(context);
        this.feedAd = feedAd;
        this.adSlotValueSet = adSlotValueSet;
        this.loader = loader;
        this.deferred = deferred;
        // Runs last so that feedAd and adSlotValueSet are already assigned when initAd reads them.
        initAd();
    }

    private void renderFail(int code, String msg) {
        notifyRenderFail(null, code, msg);
    }

    private void initAd() {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        // The eCPM is only reported under client bidding, and it is clamped so that a negative
        // value is sent as 0.0.
        if (isClientBidding()) {
            builder.add(8016, Math.max(feedAd.getECPM(), 0.0));
        }
        builder.add(8059, BidValueUtil.mapInteractionType(feedAd.getInteractionType()));
        builder.add(8033, true);
        notifyNativeValue(builder.build());
        // Forwards SDK interaction events to the mediation layer; the two download-tips dialog
        // callbacks are ignored.
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                notifyOnClickAd();
            }

            @Override
            public void onDislikeClicked() {
                // The listener receives no reason, so the dislike is reported both as a click with
                // an empty map and as a selection with index -1.
                notifyDislikeClick("ks信息流模板dislike接口无关闭原因", new HashMap<>());
                notifyDislikeSelect(-1, "ks信息流模板dislike接口无关闭原因");
            }

            @Override
            public void onAdShow() {
                notifyOnShowAd();
            }



            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });

        // Without a slot value set, the SDK's default video play config is kept; otherwise sound
        // follows the slot's mute flag, so muted true gives sound disabled.
        if (adSlotValueSet != null) {
            KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
            config.setVideoSoundEnable(!adSlotValueSet.isMuted());
            feedAd.setVideoPlayConfig(config);
        }
    }

    private void renderSuccess() {
        notifyRenderSuccess(-1, -2);
    }


    public View fetchFeedView() {
        if (feedAd != null) {
            Context context = contextRef.get();
            if (context != null) {
                return feedAd.getFeedView(context);
            }
        }
        return null;
    }

    /**
     * The result is reported through the listener callbacks rather than a return value; a null ad
     * fails at once with code 80003.
     */
    private void doRender() {
        try {
            if (this.feedAd != null) {
                this.feedAd.render(new KsFeedAd.AdRenderListener() {
                    @Override
                    public void onAdRenderSuccess(View view) {
                        renderSuccess();
                    }

                    @Override
                    public void onAdRenderFailed(int code, String msg) {
                        renderFail(code, msg);
                    }
                });
            } else {
                renderFail(80003, "渲染失败");
            }
        } catch (Throwable throwable) {
            // If render throws, the ad still counts as rendered as long as a feed view can be
            // obtained; otherwise it fails with 80003.
            throwable.printStackTrace();
            View view = null;
            if (this.feedAd != null) {
                Context context = contextRef.get();
                if (context != null) {
                    view =  this.feedAd.getFeedView(context);
                }
            }
            if (view != null) {
                renderSuccess();
            } else {
                renderFail(80003, "渲染失败");
            }
        }
    }

    private void renderAsync() {
        // Rendering runs on the main thread through AdTaskHelper.postMainTask instead of on the
        // calling thread.
        AdTaskHelper.postMainTask(new Runnable() {
            @Override
            public void run() {
                doRender();
            }
        });
    }

    private String readMediaLlsid() {
        String value = null;
        try {
            if (feedAd != null) {
                // Any exception, including one from a null extra-info map, is swallowed and yields
                // null; a present value is turned into a string with toString.
                Object o = feedAd.getMediaExtraInfo().get("llsid");
                if (o != null) {
                    value = o.toString();
                }
            }
        } catch (Throwable throwable) {
        }
        return value;
    }

    private String getLlsidWithTimeout() {
        Future<String> future = AdTaskHelper.submitCallable(new Callable<String>() {
            @Override
            public String call() {
                return readMediaLlsid();
            }
        });
        String value = null;
        try {

            // Waits at most 500 ms for the background lookup; a timeout, interruption or failure
            // leaves the result null.
            value = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return value;
    }

    private String getLlsid() {
        if (deferred) {
            return getLlsidWithTimeout();
        }
        return readMediaLlsid();
    }

    public void render() {
        // When deferred, the call returns at once and the outcome arrives only through the
        // render callbacks.
        if (deferred) {
            renderAsync();
        } else {
            doRender();
        }

    }

    public View getFeedViewWithTimeout() {
        Future<View> future = AdTaskHelper.submitCallable(new Callable<View>() {
            @Override
            public View call() {
                return fetchFeedView();
            }
        });
        View view = null;
        try {

            // Same 500 ms bound as the llsid lookup, so a slow or failing view fetch returns null
            // instead of blocking the caller.
            view = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public View getView() {
        if (deferred) {
            return getFeedViewWithTimeout();
        }
        return fetchFeedView();
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (method == 6083) {
            render();
        } else if (method == 6081) {
            return (T) getView();
        } else if (method == 8135) {
            return (T) Boolean.valueOf(true);
        } else if (method == 8147) {
            return (T) getLlsid();
        } else if (method == 8142) {
            // A win is only forwarded when BidValueUtil.isBidWinAd accepts the ad; the winning and
            // losing prices are read from the map stored at 8006 in the value set and passed to
            // setBidEcpm.
            if (BidValueUtil.isBidWinAd(feedAd)) {
                Map bidWinMap = valueSet.objectValue(8006, Map.class);
                CommonHelpers.logMediation("-------ks_bid_win --------- map = ", bidWinMap);
                if (bidWinMap != null) {
                    long bidEcpm = BidValueUtil.getBidEcpm(bidWinMap);
                    long loseBidEcpm = BidValueUtil.getLoseBidEcpm(bidWinMap);
                    MediationApiLog.i(CommonHelpers.newBuilder("-------ks_bid_win --------- bidEcpm = ", bidEcpm, " loseBidEcpm = ").append(loseBidEcpm).toString());
                    if (this.feedAd != null) {
                        this.feedAd.setBidEcpm(bidEcpm, loseBidEcpm);
                    }
                }

            }
        } else if (method == 8144) {
            // A loss is only handled when BidValueUtil.isBidLoseAd accepts the ad; it builds an
            // exposure-failed reason from the winner's eCPM, network type and name, then reports
            // it with the failure code from the same map.
            if (BidValueUtil.isBidLoseAd(feedAd)) {
                Map bidLoseMap = valueSet.objectValue(8006, Map.class);
                CommonHelpers.logMediation("-------ks_bid_lose --------- map = ", bidLoseMap);
                if (bidLoseMap != null) {
                    int failureCode = BidValueUtil.getFailureCode(bidLoseMap);
                    int bidEcpm = BidValueUtil.getWinEcpm(bidLoseMap);
                    int adnType = BidValueUtil.getAdnType(bidLoseMap);
                    String adnName = BidValueUtil.getAdnName(bidLoseMap);
                    MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + bidEcpm + " failureCode = " + failureCode);
                    if (this.feedAd != null) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm(bidEcpm);
                        reason.setAdnType(adnType);
                        reason.setAdnName(adnName);
                        feedAd.reportAdExposureFailed(failureCode, reason);
                    }
                }
            }
        }
        return MediationValueUtil.checkClassType(cls);
    }
    @Override
    public ValueSet values() {
        // No value set is exposed here; callers receive null.
        return null;
    }
}
