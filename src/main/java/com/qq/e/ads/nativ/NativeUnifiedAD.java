/*
 * Configures and loads unified native ads through a delegate that a POFactory supplies, and
 * reports the results to a NativeADUnifiedListener. Video duration limits, the VAST class name and
 * categories are kept in fields and are also pushed to the delegate whenever one is already
 * present. a(Object) receives the delegate, applies the stored settings to it, and then replays
 * any load counts queued in pendingLoadRequests. Events from the delegate return through
 * AdListenerAdapter, which wraps each loaded item before passing the list on to the listener.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.NativeAbstractAD;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.NUADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeUnifiedAD extends NativeAbstractAD {

    public volatile int minVideoDuration;
    public volatile int maxVideoDuration;
    public String vastClassName;
    public List<String> categories;
    public NativeADUnifiedListener listener;
    public AdListenerAdapter adListenerAdapter;
    public LoadAdParams loadAdParams;
    /**
     * Holds the ad counts from loadData calls made before b() reported true; a(Object) replays
     * them in order.
     */
    public List<Integer> pendingLoadRequests = new ArrayList<Integer>();

    /**
     * Asks the factory for the delegate and hands it adListenerAdapter, so the delegate's load and
     * error events reach the listener.
     */
    @Override
    public Object a(Context context, POFactory poFactory, String appID, String posID,
                    String zone) {
        return poFactory.getNativeAdManagerDelegate(context, appID, posID, zone, adListenerAdapter);
    }

    @Override
    public void a(Object delegate) {
        NUADI nuadi = (NUADI) delegate;
        nuadi.setMinVideoDuration(minVideoDuration);
        nuadi.setMaxVideoDuration(maxVideoDuration);
        nuadi.setVastClassName(vastClassName);
        if (categories != null) {
            setCategories(categories);
        }
        Iterator<Integer> iterator = pendingLoadRequests.iterator();
        // Passing false keeps the replay from adding to the list it is walking, which would throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            loadOrQueue(iterator.next(), false);
        }
    }

    /**
     * 构建一个NativeUnifiedAD，之后调用loadData拉取原生广告
     *
     * @param context   用于请求原生广告的Context
     * @param listener  用于接收广告事件的回调接口，参见{@link NativeADUnifiedListener}
     */
    public NativeUnifiedAD(Context context, String appID, NativeADUnifiedListener listener, String posID) {
        this.listener = listener;
        // The adapter has to exist before the factory override above runs, because that method
        // passes it to the delegate.
        adListenerAdapter = new AdListenerAdapter(listener);
        a(context, appID, posID);
    }

    /**
     * 构建一个NativeUnifiedAD，之后调用loadData拉取原生广告
     *
     * @param context   用于请求原生广告的Context
     * @param listener  用于接收广告事件的回调接口，参见{@link NativeADUnifiedListener}
     */
    public NativeUnifiedAD(Context context, String appID, NativeADUnifiedListener listener) {
        this.listener = listener;
        adListenerAdapter = new AdListenerAdapter(listener);
        a(context, appID);
    }

    // Loads directly once the delegate is ready; otherwise remembers the request if enqueue is set.
    private void loadOrQueue(int count, boolean enqueue) {
        // When a() is false the count is dropped, not queued.
        if (!a()) {
            return;
        }
        if (b()) {
            if (a_4 != null) {
                NUADI nuadi = (NUADI) a_4;
                // loadAdParams is kept from the last two-argument loadData call, so a later
                // loadData(5) also sends those params.
                if (loadAdParams != null) {
                    nuadi.loadData(count, loadAdParams);
                } else {
                    nuadi.loadData(count);
                }
            }
        } else if (enqueue) {
            pendingLoadRequests.add(count);
        }
    }

    /**
     * 拉取原生广告
     *
     * @param adCount 本次拉取的广告条数
     */
    public void loadData(int adCount) {
        loadOrQueue(adCount, true);
    }

    @Override
    public void b(int code) {
        // Turns a raw error code into the listener's error form with AdErrorConvertor and reports
        // it as onNoAD.
        if (listener != null) {
            listener.onNoAD(AdErrorConvertor.formatErrorCode(code));
        }
    }

    /**
     * 设置原生广告中视频的最小时长
     *
     * @param duration
     */
    public void setMinVideoDuration(int duration) {
        this.minVideoDuration = duration;
        // A max of 0 or less skips the check. For example, min 30 with max 20 logs the error, but
        // both values are still stored and forwarded.
        if (maxVideoDuration > 0) {
            if (minVideoDuration > maxVideoDuration) {
                GDTLogger.e("minVideoDuration 设置值非法，不得大于maxVideoDuration");
            }
        }
        if (a_4 != null) {
            NUADI nuadi = (NUADI) a_4;
            nuadi.setMinVideoDuration(minVideoDuration);
        }
    }

    /**
     * 设置原生广告中视频的最大时长
     *
     * @param maxVideoDuration
     */
    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
        if (this.maxVideoDuration > 0) {
            // This is the same check as in setMinVideoDuration, run from the max side. For
            // example, max 10 while min is 15 logs the error and keeps 10.
            if (minVideoDuration > this.maxVideoDuration) {
                GDTLogger.e("maxVideoDuration 设置值非法，不得小于minVideoDuration");
            }
        }
        if (a_4 != null) {
            NUADI nuadi = (NUADI) a_4;
            nuadi.setMaxVideoDuration(this.maxVideoDuration);
        }
    }

    public void setVastClassName(String vastClassName) {
        // A null or empty name is rejected, so the previous value stays and nothing is forwarded.
        if (TextUtils.isEmpty(vastClassName)) {
            GDTLogger.e("Vast class name 不能为空");
            return;
        }
        this.vastClassName = vastClassName;
        if (a_4 != null) {
            NUADI nuadi = (NUADI) a_4;
            nuadi.setVastClassName(vastClassName);
        }
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
        // A null list replaces the stored one but is not sent to the delegate.
        if (a_4 != null && this.categories != null) {
            NUADI nuadi = (NUADI) a_4;
            nuadi.setCategories(this.categories);
        }
    }

    public void loadData(int adCount, LoadAdParams loadAdParams) {
        // The params are stored before the load, so a queued count picks them up when it is
        // replayed.
        this.loadAdParams = loadAdParams;
        loadData(adCount);
    }

    /**
     * 获取广告数据源的名称
     * @return
     */
    public String getAdNetWorkName() {
        if (a_4 != null) {
            NUADI nuadi = (NUADI) a_4;
            return nuadi.getAdNetWorkName();
        } else {
            // If a_4 is null, it calls a() with this method's name and returns null.
            a("getAdNetWorkName");
        }
        return null;
    }

    public static class AdListenerAdapter implements ADListener {
        public NativeADUnifiedListener unifiedListener;

        public AdListenerAdapter(NativeADUnifiedListener listener) {
            this.unifiedListener = listener;
        }

        @Override
        public void onADEvent(ADEvent adEvent) {
            if (unifiedListener != null) {
                switch (adEvent.getType()) {
                    // A null or empty list triggers no callback. Each item is wrapped in
                    // NativeUnifiedADDataAdapter before delivery.
                    case 100: // 成功加载广告后调用unifiedListener.onADLoaded()将加载成功的数据回传给调用方
                        List<NativeUnifiedADData> nativeResponseList = adEvent.getParam(List.class);
                        if (nativeResponseList != null && nativeResponseList.size() > 0) {
                            ArrayList<NativeUnifiedADData> delegateList = new ArrayList<NativeUnifiedADData>();
                            for (NativeUnifiedADData nativeResponse : nativeResponseList) {
                                delegateList.add(new NativeUnifiedADDataAdapter(nativeResponse));
                            }
                            unifiedListener.onADLoaded(delegateList);
                        }
                        break;
                    case 101: // 加载广告出错后回调unifiedListener.onNoAD()将错误回传给调用方
                        // A missing code produces no onNoAD. Event types other than 100 and 101
                        // are ignored.
                        Integer errorCode = adEvent.getParam(Integer.class);
                        if (errorCode != null) {
                            unifiedListener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
                        }
                        break;
                }
            }
        }
    }

}
