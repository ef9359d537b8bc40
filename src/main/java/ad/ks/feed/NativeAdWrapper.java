/*
 * Keeps one Kuaishou self-rendered ad for the mediation SDK and answers the SDK through call. Code
 * 8109 clears the held ad, code 8120 returns whether it is cleared, and codes other than 8120
 * return MediationValueUtil.checkClassType's value for the asked class. values() supplies null.
 */
package ad.ks.feed;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsNativeAd;

/**
 * One Kuaishou self-rendered ad handed to the mediation SDK, held until the SDK destroys it; the
 * non-express counterpart of KsFeedNativeAd.
 */
public class NativeAdWrapper extends MediationNativeAd {

    /**
     * Becomes null on code 8109 and stays so; code 8120 reports exactly that nullness.
     */
    public KsNativeAd nativeAd;

    public NativeAdWrapper(Context context, KsNativeAd nativeAd, MediationAdSlotValueSet adSlotValueSet, Bridge innerBridge, KsNativeLoader loader, boolean deferred) {
        super(loader, innerBridge);
        this.nativeAd = nativeAd;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (method == 8109) {
            nativeAd = null;
        } else if (method == 8120) {
            return (T) Boolean.valueOf(nativeAd == null);
        }
        return MediationValueUtil.checkClassType(cls);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
