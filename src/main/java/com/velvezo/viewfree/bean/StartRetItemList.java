/*
 * Holds one list item that Gson fills from the JSON keys adType, interval and number. Each value
 * is kept as a String, so callers must parse any numeric use themselves. The object is
 * Serializable, so it can go through Java serialization.
 */
package com.velvezo.viewfree.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartRetItemList implements Serializable {
    @SerializedName("adType")
    public String adType;
    @SerializedName("interval") public String interval;
    @SerializedName("number") public String number;
    public String getAdType() {
        return adType;
    }
    public String getInterval() {
        return interval;
    }
    public String getNumber() {
        return number;
    }
    public void setAdType(String adType) {
        this.adType = adType;
    }
    public void setInterval(String interval) {
        this.interval = interval;
    }
    public void setNumber(String number) {
        this.number = number;
    }
}
