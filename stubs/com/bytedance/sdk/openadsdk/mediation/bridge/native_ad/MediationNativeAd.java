// Stand-in for the GroMore mediation SDK (not served): base of an adapter's native ad; hands its reports to its SDK-side bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.AdapterLoader;

import java.util.Map;

public abstract class MediationNativeAd implements Bridge {
    private final AdapterLoader loader;
    private final Bridge gmBridge;
    public ValueSet nativeValue;
    public Boolean rendered;

    public MediationNativeAd(AdapterLoader loader, Bridge gmBridge) {
        this.loader = loader;
        this.gmBridge = gmBridge;
        if (gmBridge instanceof AdapterLoader.AdBridge) ((AdapterLoader.AdBridge) gmBridge).ad = this;
    }

    public boolean isClientBidding() { return loader.isClientBidding(); }
    public void notifyNativeValue(ValueSet values) { nativeValue = values; }
    public void notifyRenderSuccess(float width, float height) { rendered = true; }
    public void notifyRenderFail(View view, int code, String msg) { rendered = false; }
    public void notifyOnShowAd() { gmBridge.call(8230, null, Void.class); }
    public void notifyOnClickAd() { gmBridge.call(8115, null, Void.class); }
    public void notifyDislikeClick(String reason, Map<String, Object> extra) { }
    public void notifyDislikeSelect(int index, String reason) { gmBridge.call(8116, null, Void.class); }
}
