// Stand-in for the GDT ad SDK (not served): receives a delegate's ad events.
package com.qq.e.comm.adevent;

public interface ADListener {
    void onADEvent(ADEvent event);
}
