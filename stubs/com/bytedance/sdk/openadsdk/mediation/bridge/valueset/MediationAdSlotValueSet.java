// Stand-in for the GroMore mediation SDK (not served): the ad slot an adapter is asked to fill.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public class MediationAdSlotValueSet {
    public String adnId, userId, rewardName;
    public int adCount = 1, width, gdtMaxVideoDuration, gdtMinVideoDuration, rewardAmount;
    public float expressWidth;
    public boolean express, muted;
    public Object gdtVideoOption, gdtNativeLogoParams;
    public Map<String, Object> extraObject;

    public String getADNId() { return adnId; }
    public String getUserId() { return userId; }
    public String getRewardName() { return rewardName; }
    public int getAdCount() { return adCount; }
    public int getWidth() { return width; }
    public int getGdtMaxVideoDuration() { return gdtMaxVideoDuration; }
    public int getGdtMinVideoDuration() { return gdtMinVideoDuration; }
    public int getRewardAmount() { return rewardAmount; }
    public float getExpressWidth() { return expressWidth; }
    public boolean isExpress() { return express; }
    public boolean isMuted() { return muted; }
    public Object getGdtVideoOption() { return gdtVideoOption; }
    public Object getGdtNativeLogoParams() { return gdtNativeLogoParams; }
    public Map<String, Object> getExtraObject() { return extraObject; }
}
