/*
 * Loads native ads through the com.qq.e SDK for a mediation loader, taking the express path
 * (NativeExpressAD, views rendered by the SDK) or the unified path (NativeUnifiedAD, raw ad data)
 * according to the slot's isExpress flag. loadAdWithBidding decides whether to defer, and initAd
 * stores the slot values and starts the matching load with the application context. Results arrive
 * on the two listener fields. Each loaded ad gets a Bridge from the loader and a per-ad wrapper
 * that receives the same deferred flag, and the batch is reported through notifyAdSuccess, or a
 * failure through notifyAdFailed. Express views are kept in the static viewAdMap so that later
 * render, exposure, click and close callbacks can find their wrapper.
 */
package app.ad.gdt.nativeload;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtNativeBridge {

    public final GdtNativeLoader loader;
    public MediationAdSlotValueSet adSlotValueSet;
    // When set, loading is handed to AdTaskHelper instead of running directly.
    public boolean deferred;
    /**
     * Static, so express views from every GdtNativeBridge instance share one map. Entries are
     * added in onADLoaded and removed only in onADClosed.
     */
    public static Map<NativeExpressADView, GdtNativeAdBridge> viewAdMap = new HashMap<>();

    public GdtNativeBridge(GdtNativeLoader gdtNativeLoader) {
        this.loader = gdtNativeLoader;
    }

    /**
     * deferred is recomputed on every call, and the new value is what the listeners later pass to
     * each per-ad wrapper.
     */
    public void loadAdWithBidding(Context context, MediationAdSlotValueSet valueSet) {
        this.deferred = AdLoadGate.shouldDefer(loader, valueSet);
        if (deferred) {
            // The Runnable captures context and valueSet. adSlotValueSet is not assigned until
            // initAd runs inside the task, so the unified listener's null check covers callbacks
            // that arrive before then.
            AdTaskHelper.postMainTask(
                    new Runnable() {
                        @Override
                        public void run() {
                            initAd(context, valueSet);
                            AdTaskHelper.recordTask(NativeReceiver.class.getName(), context);
                        }
                    });
        } else {
            initAd(context, valueSet);
        }
    }

    private void initAd(Context context, MediationAdSlotValueSet valueSet) {
        // Stored before either load starts, because unifiedListener reads this field when ads
        // arrive to get the logo params and the video option.
        this.adSlotValueSet = valueSet;
        boolean isExpress = valueSet.isExpress();
        Context applicationContext = context.getApplicationContext();
        if (isExpress) {
            loadExpressAd(applicationContext, valueSet);
        } else {
            loadUnifiedAd(applicationContext,valueSet);
        }
    }

    /**
     * Returns the shared static map itself, so changes made through it affect every instance.
     */
    public Map<NativeExpressADView, GdtNativeAdBridge> getAdMap() {
        return viewAdMap;
    }

    private void loadExpressAd(Context context, MediationAdSlotValueSet valueSet) {
        NativeExpressAD gdtExpressAd;
        // For server bidding, loader.getAdm() is passed as an extra constructor argument.
        // Otherwise the SDK constructor without it is used.
        if (loader.isServerBidding()) {
            gdtExpressAd = new NativeExpressAD(context, buildAdSize(valueSet), valueSet.getADNId(),
                    expressListener, loader.getAdm());
        } else {
            gdtExpressAd = new NativeExpressAD(context, buildAdSize(valueSet), valueSet.getADNId(),
                    expressListener);
        }

        final int maxVideoDuration = valueSet.getGdtMaxVideoDuration();
        int minVideoDuration = valueSet.getGdtMinVideoDuration();
        // Each duration is applied only when it is positive, so a zero or negative value leaves
        // the SDK's own setting in place. For example, min 5 and max 0 sets only the minimum.
        if (minVideoDuration > 0) {
            gdtExpressAd.setMinVideoDuration(minVideoDuration);
        }
        if (maxVideoDuration > 0) {
            gdtExpressAd.setMaxVideoDuration(maxVideoDuration);
        }

        VideoOption gdtVideoOption;
        // The instanceof test also rejects null, so a missing or wrongly typed option falls back
        // to a default built VideoOption.
        if (valueSet.getGdtVideoOption() instanceof VideoOption) {
            gdtVideoOption = (VideoOption) valueSet.getGdtVideoOption();
        } else {
            gdtVideoOption = new VideoOption.Builder().build();
        }
        gdtExpressAd.setVideoOption(gdtVideoOption);

        gdtExpressAd.loadAD(valueSet.getAdCount());
    }

    private void loadUnifiedAd(Context context, MediationAdSlotValueSet valueSet) {
        NativeUnifiedAD gdtUnifiedAd;
        // This path takes the ad unit id from loader.getAdnId(), while the express path takes it
        // from valueSet.getADNId().
        if (loader.isServerBidding()) {
            gdtUnifiedAd = new NativeUnifiedAD(context, loader.getAdnId(),
                    unifiedListener, loader.getAdm());
        } else {
            gdtUnifiedAd = new NativeUnifiedAD(context, loader.getAdnId(),
                    unifiedListener);
        }
        final int maxVideoDuration = valueSet.getGdtMaxVideoDuration();
        int minVideoDuration = valueSet.getGdtMinVideoDuration();
        if (minVideoDuration > 0) {
            gdtUnifiedAd.setMinVideoDuration(minVideoDuration);
        }
        if (maxVideoDuration > 0) {
            gdtUnifiedAd.setMaxVideoDuration(maxVideoDuration);
        }
        // The requested count is passed through unchanged. The listener may still deliver fewer
        // ads, or null entries that it skips.
        gdtUnifiedAd.loadData(valueSet.getAdCount());
    }

    private ADSize buildAdSize(MediationAdSlotValueSet adSlotValueSet) {
        // The height argument stays -2 in every case. A positive express width replaces only the
        // first argument, truncated to int, so 320.7 becomes 320, while 0 or a negative width
        // keeps -1.
        ADSize adSize = new ADSize(-1, -2);
        if (adSlotValueSet.getExpressWidth() > 0.0F) {
            adSize = new ADSize((int) adSlotValueSet.getExpressWidth(), -2);
        }
        return adSize;
    }

    public final NativeADUnifiedListener unifiedListener =
            new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // A null or empty list is treated as a failure with code 80001 rather than as
                    // an empty success.
                    if (list != null && list.size() > 0) {
                        List<Bridge> bridges = new ArrayList<>();
                        for(NativeUnifiedADData ad : list) {
                            if (ad != null) {
                                Bridge bridge = loader.getGMBridge();
                                // Defaults for this ad are a freshly built VideoOption and null
                                // logo params. They are overridden only when the stored slot
                                // values hold objects of the right type.
                                VideoOption videoOption = new VideoOption.Builder().build();
                                FrameLayout.LayoutParams logoParams = null;
                                if (null != adSlotValueSet) {
                                    Object obj = adSlotValueSet.getGdtNativeLogoParams();
                                    if (obj instanceof FrameLayout.LayoutParams) {
                                        logoParams = (FrameLayout.LayoutParams) obj;
                                    }
                                    videoOption = adSlotValueSet.getGdtVideoOption() instanceof VideoOption ? (VideoOption) adSlotValueSet.getGdtVideoOption() :
                                            videoOption;
                                }
                                // The wrapper is constructed with the loader, the bridge and the
                                // ad data, but it is not stored here. Only the bridge goes into
                                // the result list.
                                new GdtNativeUnifiedBridge(loader, bridge, ad, logoParams, videoOption,
                                        deferred);
                                bridges.add(bridge);
                            }
                        }
                        // Null entries were skipped, so the reported list can be shorter than the
                        // SDK's list, or empty if every entry was null.
                        loader.notifyAdSuccess(bridges);
                    } else {
                        loader.notifyAdFailed(80001, "请求成功，但无广告可用");
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A null error still produces a failure, using code 80001 and a fixed message.
                    if (adError != null) {
                        loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    } else {
                        loader.notifyAdFailed(80001, "请求失败");
                    }
                }
            };

    public final NativeExpressAD.NativeExpressADListener expressListener =
            new NativeExpressAD.NativeExpressADListener() {

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    if (list == null || list.size() == 0) {
                        loader.notifyAdFailed(80001, "list is empty");
                        return;
                    }

                    final List<Bridge> bridges = new ArrayList<>();
                    for (final NativeExpressADView expressADView : list) {
                        // Views that are null or have no bound data are skipped. If all are
                        // skipped, success is still reported with an empty list.
                        if (expressADView == null || expressADView.getBoundData() == null) {
                            continue;
                        }
                        Bridge bridge = loader.getGMBridge();
                        GdtNativeAdBridge gdtNativeAdBridge =
                                new GdtNativeAdBridge(GdtNativeBridge.this, loader, bridge, expressADView, deferred);
                        // The wrapper is registered under its view so that the render and
                        // interaction callbacks below can look it up from the view alone.
                        viewAdMap.put(expressADView, gdtNativeAdBridge);
                        bridges.add(bridge);
                    }
                    loader.notifyAdSuccess(bridges);
                }

                // Callbacks for views that have no map entry are ignored, and this includes views
                // already removed by onADClosed.
                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    if (viewAdMap != null) {
                        GdtNativeAdBridge gdtNativeAdBridge = viewAdMap.get(nativeExpressADView);
                        if (gdtNativeAdBridge != null) {
                            gdtNativeAdBridge.notifyRenderFail(nativeExpressADView, 80003, "渲染失败");
                        }
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    if (viewAdMap != null) {
                        GdtNativeAdBridge gdtNativeAdBridge = viewAdMap.get(nativeExpressADView);
                        if (gdtNativeAdBridge != null) {
                            // Reports the fixed pair -1.0 and -2.0, the same values buildAdSize
                            // uses when no width is set, not a measured size of the view.
                            gdtNativeAdBridge.notifyRenderSuccess(-1.0F, -2.0F);
                        }
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    if (viewAdMap != null) {
                        GdtNativeAdBridge gdtNativeAdBridge = viewAdMap.get(nativeExpressADView);
                        if (gdtNativeAdBridge != null) {
                            gdtNativeAdBridge.notifyOnShowAd();
                        }
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    if (viewAdMap != null) {
                        GdtNativeAdBridge gdtNativeAdBridge = viewAdMap.get(nativeExpressADView);
                        if (gdtNativeAdBridge != null) {
                            gdtNativeAdBridge.notifyOnClickAd();
                        }
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    if (viewAdMap != null) {
                        GdtNativeAdBridge gdtNativeAdBridge = viewAdMap.get(nativeExpressADView);
                        if (gdtNativeAdBridge != null) {
                            gdtNativeAdBridge.handleAdClosed();
                        }
                        // The entry is removed even when no wrapper was found, and the view is
                        // destroyed afterwards. Later callbacks for this view therefore find
                        // nothing.
                        viewAdMap.remove(nativeExpressADView);
                    }
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {}

                // Same failure mapping as the unified listener: the SDK's code and message when
                // present, otherwise 80001.
                @Override
                public void onNoAD(AdError adError) {
                    if (adError != null) {
                        loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    } else {
                        loader.notifyAdFailed(80001, "adError is null");
                    }
                }
            };
}
