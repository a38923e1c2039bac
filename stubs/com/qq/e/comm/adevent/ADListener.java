// Stand-in for the GDT SDK's ADListener interface (ad events to the host).
package com.qq.e.comm.adevent;

public interface ADListener {

    void onADEvent(ADEvent event);
}
