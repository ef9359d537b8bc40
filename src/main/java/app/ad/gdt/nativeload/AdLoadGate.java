package app.ad.gdt.nativeload;

import android.os.Looper;

import com.bytedance.msdk.adapter.AdapterLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * Decides how an adapter runs its ad work: a request made off the main thread is moved to it
 * through AdTaskHelper, and its lookups then wait a bounded time.
 */
public class AdLoadGate {

    public static boolean shouldDefer(AdapterLoader loader, MediationAdSlotValueSet valueSet) {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    // GDT's loss reasons: 1 price too low, 10001 other.
    public static int lossReasonCode(MediationConstant.BiddingLossReason reason) {
        return reason == MediationConstant.BiddingLossReason.LOW_PRICE ? 1 : 10001;
    }
}
