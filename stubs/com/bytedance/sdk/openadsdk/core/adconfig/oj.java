// Stand-in for the Pangle ad SDK class oj (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class oj {
    public oj() {
    }
    public static Boolean ag(com.bytedance.sdk.openadsdk.core.adconfig.r p0) { return null; }
    public static boolean nf(com.bytedance.sdk.openadsdk.core.adconfig.r p0) { return false; }
    public static int u(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.r p1, boolean p2) { return 0; }
}
