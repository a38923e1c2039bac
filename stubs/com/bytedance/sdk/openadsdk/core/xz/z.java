// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.xz;

public class z {
    public z() {
    }
    public static Object oe(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, String tag, String label, java.util.Map<String,Object> map) { return null; }
    public static void u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, String tag, String label) {}
}
