// Stand-in for the GDT SDK's native ad gesture click listener.
package com.qq.e.comm.plugin.nativeadunified.listener;

public interface Callback2 {
    void onGestureClicked();
}
