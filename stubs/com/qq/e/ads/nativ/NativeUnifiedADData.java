// Stand-in for the GDT ad SDK (not served): one loaded native ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
