// Stand-in for the GroMore mediation SDK (not served): the SDK side of an adapter load; keeps what the adapter reports.
package com.bytedance.msdk.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdapterLoader {
    public boolean serverBidding, clientBidding, multiBidding;
    public String adm, adnId;
    public final List<Bridge> ads = new ArrayList<>();
    public int errorCode;
    public String errorMsg;

    public boolean isServerBidding() { return serverBidding; }
    public boolean isClientBidding() { return clientBidding; }
    public boolean isMultiBidding() { return multiBidding; }
    public String getAdm() { return adm; }
    public String getAdnId() { return adnId; }

    public Bridge getGMBridge() {
        return new AdBridge();
    }

    public void notifyAdSuccess(List<Bridge> ads) {
        this.ads.addAll(ads);
    }

    public void notifyAdFailed(int code, String msg) {
        errorCode = code;
        errorMsg = msg;
    }

    /** The SDK side of one ad: the adapter's ad registers here, and the events it reports are kept by id. */
    public static class AdBridge implements Bridge {
        public Bridge ad;
        public final Map<Integer, ValueSet> events = new LinkedHashMap<>();

        @Override
        public <T> T call(int id, ValueSet values, Class<T> cls) {
            events.put(id, values);
            return null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    }
}
