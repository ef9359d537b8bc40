/*
 * Adapts a com.qq.e RewardVideoAD to the mediation bridge. loadRewardVideo creates and loads the
 * ad, the mediation layer then drives it through call(type, ...), and rewardListener forwards SDK
 * events either to the loader (load success, cache, failure) or to the bridge through bridge.call
 * with fixed event codes. The shared state is rewardVideoAD, which is created in loadAd and
 * cleared by onDestroy. The deferred flag, fixed in the constructor, decides whether load, show
 * and bid notifications are posted through AdTaskHelper, and whether readiness and request-id
 * queries go through submitCallable with a 500 ms wait. Showing needs a completed load first,
 * because showAd does nothing while rewardVideoAD is null.
 */
package app.ad.gdt.nativeload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.JProtect;
import com.bytedance.msdk.adapter.gdt.GdtRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GdtRewardBridge extends MediationBaseAdBridge {

    public final GdtRewardLoader loader;
    public final Bridge bridge;
    public final MediationAdSlotValueSet adSlotValueSet;
    public RewardVideoAD rewardVideoAD;
    // When set, load, show and bid notifications are handed to AdTaskHelper instead of running directly.
    public boolean deferred;

    public GdtRewardBridge(MediationAdSlotValueSet adSlotValueSet, Bridge bridge, GdtRewardLoader gdtRewardLoader) {
        super(adSlotValueSet, bridge);
        this.adSlotValueSet = adSlotValueSet;
        this.bridge = bridge;
        this.loader = gdtRewardLoader;
        // Computed once here, unlike the native bridge, so every later load, show and query on
        // this instance uses the same mode.
        this.deferred = AdLoadGate.shouldDefer(loader, adSlotValueSet);
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public boolean hasDestroyed() {
        // Also true before any load, because both the unloaded and the destroyed state leave
        // rewardVideoAD null.
        return rewardVideoAD == null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> tClass) {
        // Type 8113 shows the video only if the value set holds an Activity under key 20033.
        // Without one, nothing happens.
        if (type == 8113) {
            Activity activity = valueSet.objectValue(20033, Activity.class);
            if (activity != null) {
                showRewardVideo(activity);
            }
        } else if (type == 8109) {
            onDestroy();
        } else if (type == 8120) {
            return (T) Boolean.valueOf(hasDestroyed());
        } else if (type == 8211) {
            return (T) Boolean.valueOf(isSupported());
        } else if (type == 8121) {
            return (T) isReadyStatus();
        } else if (type == 8142) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidWinNotify");
            // Both bid notifications read their map from key 8006 and are skipped when it is
            // absent.
            Map<String,Object> map = valueSet.objectValue(8006, Map.class);
            if (map != null){
                notifyBidWin(map);
            }
        } else if (type == 8144) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidLoseNotify");
            Map<String,Object> map = valueSet.objectValue(8006, Map.class);
            if (map != null){
                notifyBidLoss(map);
            }
        } else if (type == 8147) {
            return (T) getRequestId();
        }
        // Types that do not return earlier, including show, destroy and the bid notifications, end
        // here, as do unknown types.
        return MediationValueUtil.checkClassType(tClass);
    }

    private boolean isSupported() {
        return true;
    }

    private String getRequestId() {
        if (deferred) {
            return fetchRequestIdAsync();
        }
        return fetchRequestId();
    }

    private String fetchRequestId() {
        try {
            if (rewardVideoAD != null) {
                // The id is read from the SDK's extra info under "request_id". Any Throwable
                // thrown while reading it yields null, the same as having no ad.
                Object id = rewardVideoAD.getExtraInfo().get("request_id");
                return id == null ? null : id.toString();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private String fetchRequestIdAsync() {
        Future<String> future =
                AdTaskHelper.submitCallable(
                        new Callable<String>() {
                            @Override
                            public String call() {
                                return fetchRequestId();
                            }
                        });
        try {
            // Waits at most 500 ms. A timeout, interruption or task failure prints the stack trace
            // and returns null, which is the same result as a missing id.
            return future.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyStatus() {
        if (deferred) {
            return getReadyStatusWithTimeout();
        }
        return isAdReady();
    }

    private MediationConstant.AdIsReadyStatus getReadyStatusWithTimeout() {
        Future<MediationConstant.AdIsReadyStatus> future =
                AdTaskHelper.submitCallable(
                        new Callable<MediationConstant.AdIsReadyStatus>() {
                            @Override
                            public MediationConstant.AdIsReadyStatus call() {
                                return isAdReady();
                            }
                        });
        try {
            // A null result, a timeout or any exception is reported as AD_IS_NOT_READY, so callers
            // never receive null from the deferred path.
            MediationConstant.AdIsReadyStatus status = future.get(500L, TimeUnit.MILLISECONDS);
            if (status == null) {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    private MediationConstant.AdIsReadyStatus isAdReady() {
        // Ready requires both a loaded object and the SDK's own isValid check. An ad that has
        // expired or is already used reports not ready.
        if (rewardVideoAD != null && rewardVideoAD.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
    }

    @JProtect
    public void showRewardVideo(Activity activity) {
        if (deferred) {
            postShowAd(activity);
        } else {
            showAd(activity);
        }
    }

    public void loadRewardVideo(Context context) {
        if (deferred) {
            // Both paths pass the application context. postLoadAd calls getApplicationContext
            // again on it, and recordTask receives that same application context.
            postLoadAd(context.getApplicationContext());
        } else {
            loadAd(context.getApplicationContext());
        }
    }

    private void postShowAd(final Activity activity) {
        AdTaskHelper.postMainTask(
                new Runnable() {
                    @Override
                    public void run() {
                        showAd(activity);
                    }
                });
    }

    private void postLoadAd(final Context context) {
        AdTaskHelper.postMainTask(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd(context.getApplicationContext());
                        AdTaskHelper.recordTask(RewardReceiver.class.getName(), context);
                    }
                });
    }

    private void showAd(Activity activity) {
        if (rewardVideoAD != null) {
            // For server bidding, the ad's own ECPM is set as the bid price immediately before
            // showing.
            if (loader.isServerBidding()) {
                rewardVideoAD.setBidECPM(rewardVideoAD.getECPM());
            }
            rewardVideoAD.showAD(activity);
        }
    }

    @JProtect
    private void loadAd(Context context) {
        // Volume is the inverse of the slot's mute flag.
        boolean volumeOn = !adSlotValueSet.isMuted();
        // A non-empty adm string selects the constructor that takes it. A null or empty one
        // selects the plain constructor.
        if (!TextUtils.isEmpty(loader.getAdm())) {
            rewardVideoAD =
                    new RewardVideoAD(
                            context, loader.getAdnId(), rewardListener, volumeOn, loader.getAdm());
        } else {
            rewardVideoAD =
                    new RewardVideoAD(context, loader.getAdnId(), rewardListener, volumeOn);
        }

        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        String userID = adSlotValueSet.getUserId();
        String customData = null;
        if (userID != null) {
            builder.setUserId(userID);
        }
        Map<String, Object> extraMap = adSlotValueSet.getExtraObject();
        if (extraMap != null && extraMap.get("gdt") != null) {
            customData = String.valueOf(extraMap.get("gdt"));
            builder.setCustomData(customData);
        }
        // Options are attached only when there is a user id or non-empty custom data. For example,
        // a null user id with extra {"gdt": 42} attaches custom data "42" alone, while extra
        // {"gdt": ""} with no user id attaches nothing.
        if (userID != null || !TextUtils.isEmpty(customData)) {
            rewardVideoAD.setServerSideVerificationOptions(builder.build());
        }
        rewardVideoAD.loadAD();
    }

    public void notifyBidWin(Map<String,Object> map) {
        // Only client bidding sends win or loss notifications. Other modes, a missing ad, or a
        // null map return silently.
        if (!loader.isClientBidding()) {
            return;
        }
        if (rewardVideoAD == null) {
            return;
        }
        try {
            if (deferred) {
                AdTaskHelper.postMainTask(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The Runnable reads rewardVideoAD when it runs, not when it is
                                // posted. The cpm set in onADLoad is truncated to int, so 12.9 is
                                // sent as 12.
                                rewardVideoAD.sendWinNotification((int) getCpm());
                            }
                        });
            } else {
                rewardVideoAD.sendWinNotification((int) getCpm());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyBidLoss(Map<String,Object> map) {
        if (!loader.isClientBidding()) {
            return;
        }
        if (rewardVideoAD == null) {
            return;
        }
        if (map == null) {
            return;
        }
        try {
            Object reason = map.get("bidding_lose_reason");
            // Only a MediationConstant.BiddingLossReason value is handled. It is mapped to the
            // SDK's code by AdLoadGate.lossReasonCode, and any other value sends nothing.
            if (reason instanceof MediationConstant.BiddingLossReason) {
                final int gdtLossReasonCode =
                        AdLoadGate.lossReasonCode((MediationConstant.BiddingLossReason) reason);
                if (deferred) {
                    AdTaskHelper.postMainTask(
                            new Runnable() {
                                @Override
                                public void run() {
                                    rewardVideoAD.sendLossNotification(0, gdtLossReasonCode, null);
                                }
                            });
                } else {
                    rewardVideoAD.sendLossNotification(0, gdtLossReasonCode, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RewardVideoADListener rewardListener =
            new RewardVideoADListener() {

                @JProtect
                @Override
                public void onADShow() {
                    if (bridge != null) {
                        bridge.call(8230, null, Void.class);
                    }
                }

                @Override
                public void onADExpose() {}

                @JProtect
                @Override
                public void onReward(Map<String, Object> map) {
                    if (bridge != null) {
                        // The reward payload combines the slot's configured reward amount and name
                        // with the SDK's own reward map, passed through unchanged under key 8020.
                        MediationValueSetBuilder building = MediationValueSetBuilder.create();
                        building.add(8017, true);
                        building.add(8018, adSlotValueSet.getRewardAmount());
                        building.add(8019, adSlotValueSet.getRewardName());
                        building.add(8020, map);
                        bridge.call(8231, building.build(), Void.class);
                    }
                }

                @JProtect
                @Override
                public void onADClick() {
                    if (bridge != null) {
                        bridge.call(8115, null, Void.class);
                    }
                }

                @JProtect
                @Override
                public void onVideoComplete() {
                    if (bridge != null) {
                        bridge.call(8118, null, Void.class);
                    }
                }

                @JProtect
                @Override
                public void onADClose() {
                    if (bridge != null) {
                        bridge.call(8116, null, Void.class);
                    }
                }

                @JProtect
                @Override
                public void onADLoad() {
                    // A null ad here is reported as failure 80001 instead of success.
                    if (rewardVideoAD != null) {
                        if (loader.isClientBidding()) {
                            // The SDK's ECPM of -1 is stored as cpm 0, and any other value is
                            // stored as is. For example, 250 becomes 250 and -1 becomes 0.
                            // notifyBidWin later reads this value.
                            setCpm(rewardVideoAD.getECPM() != -1.0 ? rewardVideoAD.getECPM() : 0);
                        } else if (loader.isMultiBidding()) {
                            // Multi-bidding records only the SDK's ECPM level tag, not a price.
                            setLevelTag(rewardVideoAD.getECPMLevel());
                        } else {
                            loader.isServerBidding();
                        }
                        loader.notifyAdSuccess(GdtRewardBridge.this, bridge);
                    } else {
                        loader.notifyAdFailed(80001, "load成功但广告为空");
                    }
                }

                @JProtect
                @Override
                public void onVideoCached() {
                    // Cache completion goes to the loader with the fixed values -1 and an empty
                    // string.
                    loader.notifyAdCache(bridge, -1, "");
                }

                @JProtect
                @Override
                public void onError(AdError adError) {
                    // A null error is still reported as failure code 80001 with a fixed message.
                    if (adError != null) {
                        loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    } else {
                        loader.notifyAdFailed(80001, "error is null");
                    }
                }
            };
}
