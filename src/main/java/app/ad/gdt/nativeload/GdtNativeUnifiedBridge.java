/*
 * Keeps one GDT self-rendered ad for the mediation SDK. Call code 8109 clears it, code 8120
 * answers whether it is cleared, and other codes get MediationValueUtil.checkClassType's value for
 * the asked class.
 */
package app.ad.gdt.nativeload;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.AdapterLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One GDT self-rendered ad (feed or draw) handed to the mediation SDK, held until the SDK destroys
 * it.
 */
public class GdtNativeUnifiedBridge extends MediationNativeAd {

    /**
     * Null once the SDK sends 8109; code 8120 turns that into its Boolean answer.
     */
    public NativeUnifiedADData ad;

    public GdtNativeUnifiedBridge(AdapterLoader loader, Bridge bridge, NativeUnifiedADData ad, FrameLayout.LayoutParams logoParams, VideoOption videoOption, boolean deferred) {
        super(loader, bridge);
        this.ad = ad;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (method == 8109) {
            ad = null;
        } else if (method == 8120) {
            return (T) Boolean.valueOf(ad == null);
        }
        return MediationValueUtil.checkClassType(cls);
    }

    @Override
    public ValueSet values() {
        // No values are offered; the SDK gets null.
        return null;
    }
}
