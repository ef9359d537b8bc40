// Stand-in for the GDT ad SDK (not served): makes the delegate that loads placeholder native ads at once.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;

import java.util.ArrayList;
import java.util.List;

public class POFactory {
    public Object getNativeAdManagerDelegate(Context context, String appId, String posId, String token, ADListener listener) {
        return new NUADI() {
            @Override public void setMinVideoDuration(int seconds) { }
            @Override public void setMaxVideoDuration(int seconds) { }
            @Override public void setVastClassName(String name) { }
            @Override public void setCategories(List<String> categories) { }
            @Override public String getAdNetWorkName() { return "gdt"; }

            @Override
            public void loadData(int count) {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) ads.add(new NativeUnifiedADData() { });
                listener.onADEvent(new ADEvent(100, ads));
            }

            @Override
            public void loadData(int count, LoadAdParams params) {
                loadData(count);
            }
        };
    }
}
