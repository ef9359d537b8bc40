/*
 * Loads template-rendered or self-rendered feed ads from the ad SDK for a mediation loader and
 * reports them back as bridges. loadAd first decides whether the load is deferred: deferred loads
 * are posted as a main task that goes through startLoad, and the rest go straight to dispatchLoad.
 * dispatchLoad parses the slot id, builds a scene with the ad count and a width, and picks the
 * feed or native load by the slot's express flag. Each listener pairs every returned ad with a
 * bridge from the loader and reports either the bridge list or a failure through that loader.
 */
package ad.ks.feed;

import android.content.Context;

import androidx.annotation.Nullable;

import app.ad.gdt.nativeload.AdLoadGate;
import app.ad.gdt.nativeload.AdTaskHelper;
import app.util.ScreenUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生信息流、模版渲染广告
 */
public class KsNativeAdAdapter {

    /**
     * Listeners read this through isDeferred when results arrive, not when loading starts, so a
     * later loadAd call on the same adapter changes what pending callbacks pass on.
     */
    public boolean deferred;

    /**
     * Template-rendered path. Each callback reports through the loader once: a failure for an SDK
     * error or a null or empty list, otherwise success with one bridge per non-null ad.
     */
    private void loadFeedAd(final Context context, KsScene scene, final MediationAdSlotValueSet adSlot, final KsNativeLoader loader) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager the load fails at once.
        if (loadManager == null) {
            loader.notifyAdFailed(80001, "load manager is null");
            return;
        }
        loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                loader.notifyAdFailed(code, msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    loader.notifyAdFailed(80001, "返回广告位列表空");
                    return;
                }
                ArrayList<Bridge> dataList = new ArrayList<>();
                for (KsFeedAd ad : list) {
                    // Null entries are skipped, so the success list can be shorter than the SDK
                    // list. If every entry is null, the list is empty.
                    if (ad == null) {
                        continue;
                    }
                    Bridge bridge = loader.getGMBridge();
                    // The wrapper is not kept here. The bridge handed to it is what goes into the
                    // result list.
                    new KsFeedNativeAd(context, ad, adSlot, bridge, loader, isDeferred(KsNativeAdAdapter.this));
                    dataList.add(bridge);
                }
                loader.notifyAdSuccess(dataList);
            }
        });
    }

    /**
     * Static entry that the deferred task uses to reach the private dispatchLoad.
     */
    public static void startLoad(KsNativeAdAdapter adapter, Context context, MediationAdSlotValueSet adSlot, KsNativeLoader loader) {
        adapter.dispatchLoad(context, adSlot, loader);
    }

    public static boolean isDeferred(KsNativeAdAdapter adapter) {
        return adapter.deferred;
    }

    /**
     * Self-rendered path. It follows the same steps as loadFeedAd but calls loadNativeAd and wraps
     * each ad in NativeAdWrapper.
     */
    private void loadNativeAd(final Context context, KsScene scene, final MediationAdSlotValueSet adSlot, final KsNativeLoader loader) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            loader.notifyAdFailed(80001, "load manager is null");
            return;
        }
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                loader.notifyAdFailed(code, msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    loader.notifyAdFailed(80001, "返回广告位列表空");
                    return;
                }
                ArrayList<Bridge> dataList = new ArrayList<>();
                for (KsNativeAd ad : list) {
                    Bridge bridge = loader.getGMBridge();
                    new NativeAdWrapper(context, ad, adSlot, bridge, loader, isDeferred(KsNativeAdAdapter.this));
                    dataList.add(bridge);
                }
                loader.notifyAdSuccess(dataList);
            }
        });
    }

    private void dispatchLoad(Context context, MediationAdSlotValueSet adSlot, KsNativeLoader loader) {
        long posId;
        try {
            // Any parse failure, such as a non-numeric id, ends the load with a failure before a
            // scene is built. For example, "123" gives 123.
            posId = Long.valueOf(adSlot.getADNId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene scene = new KsScene.Builder(posId).adNum(adSlot.getAdCount()).build();
        if (context != null) {
            int width = ScreenUtils.getScreenWidth(context);
            // Example: a slot width of 0 with an express width of 360 gives dpToPx(360). If both
            // are 0, the screen width is kept.
            if (adSlot.getWidth() != 0) {
                width = adSlot.getWidth();
            } else if (adSlot.getExpressWidth() != 0) {
                width = (int) ScreenUtils.dpToPx(context, adSlot.getExpressWidth());
            }
            // Rebuilds the scene with a width. Slot width is used as-is, express width goes
            // through dpToPx, and screen width is the fallback. Without a context the scene from
            // above has no width.
            scene = new KsScene.Builder(posId).width(width).adNum(adSlot.getAdCount()).build();
        }
        // Express slots take the template feed path, and all others take the native path.
        if (adSlot.isExpress()) {
            loadFeedAd(context, scene, adSlot, loader);
        } else {
            loadNativeAd(context, scene, adSlot, loader);
        }
    }

    public void loadAd(final Context context, final MediationAdSlotValueSet adSlot, final KsNativeLoader loader) {
        // Set before loading because both listeners read it through isDeferred and pass it to each
        // wrapper.
        deferred = AdLoadGate.shouldDefer(loader, adSlot);
        if (deferred) {
            // load through the task dispatcher and record the task class
            AdTaskHelper.postMainTask(new Runnable() {
                @Override
                public void run() {
                    // This runs inside the posted task, so the application context is taken only
                    // when the task runs.
                    KsNativeAdAdapter.startLoad(KsNativeAdAdapter.this, context.getApplicationContext(), adSlot, loader);
                    // Inside the anonymous Runnable, getClass returns the Runnable's class, so its
                    // name is what gets recorded, after the load has been started.
                    AdTaskHelper.recordTask(getClass().getName(), context.getApplicationContext());
                }
            });
        } else {
            // The immediate path skips startLoad and does not record a task.
            dispatchLoad(context.getApplicationContext(), adSlot, loader);
        }
    }
}
