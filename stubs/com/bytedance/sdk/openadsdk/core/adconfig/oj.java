// Stand-in for the Pangle ad SDK class oj (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class oj {
    public oj() {
    }
    public static Boolean ag(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static boolean nf(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static int u(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, boolean flag) { return 0; }
}
