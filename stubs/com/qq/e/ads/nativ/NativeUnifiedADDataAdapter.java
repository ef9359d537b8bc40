// Stand-in for the GDT ad SDK (not served): the native ad NativeUnifiedAD hands out in place of the delegate's own.
package com.qq.e.ads.nativ;

public class NativeUnifiedADDataAdapter implements NativeUnifiedADData {
    public final NativeUnifiedADData data;

    public NativeUnifiedADDataAdapter(NativeUnifiedADData data) {
        this.data = data;
    }
}
