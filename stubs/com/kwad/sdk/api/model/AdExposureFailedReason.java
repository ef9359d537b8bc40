// Stand-in for the Kuaishou ad SDK (not served): who won the bid an ad lost.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm, adnType;
    public String adnName;

    public void setWinEcpm(int winEcpm) { this.winEcpm = winEcpm; }
    public void setAdnType(int adnType) { this.adnType = adnType; }
    public void setAdnName(String adnName) { this.adnName = adnName; }
}
