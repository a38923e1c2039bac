// Stand-in for the Pangle ad SDK class dr_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class dr_2 {
    public dr_2() {
    }
    public static boolean ln(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static boolean z(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
}
