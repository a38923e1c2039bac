// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.xz;

public class z {
    public z() {
    }
    public static Object oe(com.bytedance.sdk.openadsdk.core.adconfig.r p0, String p1, String p2, java.util.Map<String,Object> p3) { return null; }
    public static void u(com.bytedance.sdk.openadsdk.core.adconfig.r p0, String p1, String p2) {}
}
