/*
 * Gson-mapped pair of strings: adSwitch is read from the ad_switch key and djId from a key of the
 * same name.
 */
package com.velvezo.viewfree.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstalBean implements Serializable {

    /**
     * The switch is text, not a boolean, so callers compare strings.
     */
    @SerializedName("ad_switch")
    public String adSwitch;
    public String djId;

    public String getAdSwitch() {
        return adSwitch;
    }

    public String getDjId() {
        return djId;
    }

    public void setAdSwitch(String adSwitch) {
        this.adSwitch = adSwitch;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }
}
