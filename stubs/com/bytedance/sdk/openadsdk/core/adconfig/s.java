// Stand-in for the Pangle ad SDK class s (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class s {
    public s() {
    }
    public static boolean c(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static Object i(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object mk(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
}
