// Stand-in for the GDT SDK's native ad host that holds the gesture click listener.
package com.qq.e.comm.plugin.nativeadunified;

import com.qq.e.comm.plugin.nativeadunified.listener.Callback2;

public class NativeAdHost {
    public Callback2 gestureCallback;
}
