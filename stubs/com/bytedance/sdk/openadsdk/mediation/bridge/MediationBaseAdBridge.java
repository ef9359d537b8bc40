// Stand-in for the GroMore mediation SDK (not served): base of an adapter's full-screen ad; registers with its SDK-side bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.AdapterLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public abstract class MediationBaseAdBridge implements Bridge {
    private double cpm;
    public String levelTag;

    public MediationBaseAdBridge(MediationAdSlotValueSet slot, Bridge gmBridge) {
        if (gmBridge instanceof AdapterLoader.AdBridge) ((AdapterLoader.AdBridge) gmBridge).ad = this;
    }

    public abstract boolean hasDestroyed();

    public abstract MediationConstant.AdIsReadyStatus isReadyStatus();

    public abstract void onDestroy();

    public double getCpm() { return cpm; }
    public void setCpm(double cpm) { this.cpm = cpm; }
    public void setLevelTag(String levelTag) { this.levelTag = levelTag; }
}
