// Stand-in for the Pangle ad SDK class iu (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class iu {
    public iu() {
    }
    public static boolean ci(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static Object d(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object dr(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object f(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static boolean it(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static Object lb(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static android.os.Handler ln(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object ns(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object oe(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object x(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object xz(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object z(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
}
