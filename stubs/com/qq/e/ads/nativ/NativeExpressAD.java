// Stand-in for the GDT ad SDK (not served): loads placeholder express ads at once, with no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String adm) {
        this(context, size, posId, listener);
    }

    /**
     * These setters keep nothing in this stub, whereas the GDT SDK applies them to the video ads
     * it requests.
     */
    public void setMinVideoDuration(int seconds) { }
    public void setMaxVideoDuration(int seconds) { }
    public void setVideoOption(VideoOption option) { }

    public void loadAD(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NativeExpressADView view = new NativeExpressADView(context, listener);
            view.setLayoutParams(new ViewGroup.LayoutParams(size.width > 0 ? (int) (size.width * density) : size.width,
                    size.height > 0 ? (int) (size.height * density) : size.height));
            views.add(view);
        }
        // onADLoaded runs synchronously inside loadAD here, and onNoAD never fires.
        listener.onADLoaded(views);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }
}
