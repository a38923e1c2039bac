// Stand-in for the Pangle ad SDK's error logger used by the sensor and webview helpers.
package com.bytedance.sdk.openadsdk.p;

public class x {
    public x() {
    }
    public static void u(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
    public static void u(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }
}
