/*
 * Requests native unified ads for a GdtDrawLoader from a slot value set, either right away or
 * posted through AdTaskHelper, as AdLoadGate decides. Each returned ad item gets a fresh bridge
 * from the loader and is wrapped with the slot's video option and the deferred flag. The whole
 * batch is then reported through notifyAdSuccess, while an empty result or a no-ad error goes to
 * notifyAdFailed. The listener reads the deferred field when results arrive, so a later load call
 * changes the flag for wrappers made afterwards.
 */
package app.ad.gdt.nativeload;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {

    public final GdtDrawLoader loader;
    public boolean deferred;

    public NativeAdLoader(GdtDrawLoader loader) {
        this.loader = loader;
    }

    public void load(final Context context, final MediationAdSlotValueSet valueSet) {
        // "deferred" records whether this request goes through AdTaskHelper. It is also handed to
        // every wrapper, so it must be set before either path starts the request.
        deferred = AdLoadGate.shouldDefer(loader, valueSet);
        if (deferred) {
            AdTaskHelper.postMainTask(new Runnable() {
                @Override
                public void run() {
                    requestNativeAds(context.getApplicationContext(), valueSet);
                    // The task is recorded only after the request has been started inside the same
                    // posted runnable.
                    AdTaskHelper.recordTask(DrawLoadTask.class.getName(), context.getApplicationContext());

                }
            });
        } else {
            requestNativeAds(context.getApplicationContext(), valueSet);
        }
    }

    private void requestNativeAds(Context context, final MediationAdSlotValueSet valueSet) {
        NativeUnifiedAD mNativeUnifiedAD = new NativeUnifiedAD(context, valueSet.getADNId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null && list.size() > 0) {
                    List<Bridge> bridges = new ArrayList<>();
                    for (final NativeUnifiedADData item : list) {
                        Bridge gmBridge = loader.getGMBridge();
                        // Falls back to a default-built option when the slot's option is null or
                        // not a VideoOption, since instanceof rejects both.
                        VideoOption option = new VideoOption.Builder().build();
                        if (valueSet.getGdtVideoOption() instanceof VideoOption) {
                            option = (VideoOption) valueSet.getGdtVideoOption();
                        }
                        // The wrapper itself is not kept, and only gmBridge goes into the reported
                        // list.
                        new GdtNativeUnifiedBridge(loader, gmBridge, item, null, option, deferred);
                        bridges.add(gmBridge);
                    }
                   // A single success call carries every wrapped item.
                   loader.notifyAdSuccess(bridges);
                } else {
                    // A null or empty list counts as a failure with code 80001.
                    loader.notifyAdFailed(80001, "\u8bf7\u6c42\u6210\u529f\uff0c\u4f46\u65e0\u5e7f\u544a\u53ef\u7528");
                }

            }

            @Override
            public void onNoAD(AdError error) {
                if (error != null) {
                    loader.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
                } else {
                    loader.notifyAdFailed(80001, "error is null");
                }
            }
        });
        int gdtMaxVideoDuration = valueSet.getGdtMaxVideoDuration();
        int gdtMinVideoDuration = valueSet.getGdtMinVideoDuration();
        // Durations of zero or below are not passed on to the ad object.
        if (gdtMinVideoDuration > 0){
            mNativeUnifiedAD.setMinVideoDuration(gdtMinVideoDuration);
        }
        if (gdtMaxVideoDuration > 0){
            mNativeUnifiedAD.setMaxVideoDuration(gdtMaxVideoDuration);
        }
        // Asks for valueSet.getAdCount() ads, and results arrive on the listener above.
        mNativeUnifiedAD.loadData(valueSet.getAdCount());
    }

}
