// Stand-in for the GroMore mediation SDK (not served): the SDK side of the GDT reward video adapter.
package com.bytedance.msdk.adapter.gdt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.AdapterLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;

import java.util.Collections;

public class GdtRewardLoader extends AdapterLoader {
    public boolean cached;

    public void notifyAdSuccess(MediationBaseAdBridge ad, Bridge gmBridge) {
        notifyAdSuccess(Collections.singletonList(gmBridge));
    }

    public void notifyAdCache(Bridge gmBridge, int code, String msg) {
        cached = true;
    }
}
