// Stand-in for the GroMore mediation SDK (not served): an ad's ready status and the reasons a bid is lost.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus { AD_IS_READY, AD_IS_NOT_READY }

    public enum BiddingLossReason { LOW_PRICE, OTHER }
}
