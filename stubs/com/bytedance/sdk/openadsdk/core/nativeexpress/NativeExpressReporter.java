// Stand-in for the Pangle ad SDK class NativeExpressReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressReporter {
    public NativeExpressReporter() {
    }
    public static void fillEventParams(java.util.Map<String,Object> eventParams, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adData, com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView expressView) {}
}
