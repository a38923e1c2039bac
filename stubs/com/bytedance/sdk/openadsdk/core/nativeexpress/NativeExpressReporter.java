// Stand-in for the Pangle ad SDK class NativeExpressReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressReporter {
    public NativeExpressReporter() {
    }
    public static void fillEventParams(java.util.Map<String,Object> p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView p2) {}
}
