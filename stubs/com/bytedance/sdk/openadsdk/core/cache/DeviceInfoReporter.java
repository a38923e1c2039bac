// Stand-in for the Pangle ad SDK class DeviceInfoReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class DeviceInfoReporter {
    public DeviceInfoReporter() {
    }
    public static void forwardTouchEvent(android.view.MotionEvent motionEvent) {}
}
