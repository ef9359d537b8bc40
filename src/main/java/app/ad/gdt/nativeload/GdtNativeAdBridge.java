package app.ad.gdt.nativeload;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * One GDT express ad handed to the mediation SDK: it renders the view, gives it out and reports its
 * close. GdtNativeBridge forwards the view's events here.
 */
public class GdtNativeAdBridge extends MediationNativeAd {

    public final GdtNativeBridge owner;
    public final NativeExpressADView expressADView;
    // When set, rendering is posted to the main thread.
    public final boolean deferred;

    public GdtNativeAdBridge(GdtNativeBridge owner, GdtNativeLoader loader, Bridge bridge, NativeExpressADView expressADView, boolean deferred) {
        super(loader, bridge);
        this.owner = owner;
        this.expressADView = expressADView;
        this.deferred = deferred;
    }

    public void handleAdClosed() {
        notifyDislikeSelect(-1, "gdt express ad closed");
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (method == 6083) {
            if (deferred) {
                AdTaskHelper.postMainTask(expressADView::render);
            } else {
                expressADView.render();
            }
        } else if (method == 6081) {
            return (T) expressADView;
        } else if (method == 8109) {
            owner.getAdMap().remove(expressADView);
            expressADView.destroy();
        }
        return MediationValueUtil.checkClassType(cls);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
