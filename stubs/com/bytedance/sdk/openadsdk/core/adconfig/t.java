// Stand-in for the Pangle ad SDK class t (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class t {
    public t() {
    }
    public static boolean d(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static int f(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return 0; }
    public static Object i(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static boolean u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
}
