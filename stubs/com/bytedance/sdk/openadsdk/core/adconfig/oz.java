// Stand-in for the Pangle ad SDK class oz (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class oz {
    public oz() {
    }
    public static boolean ln(com.bytedance.sdk.openadsdk.core.adconfig.r p0) { return false; }
    public static boolean xz(com.bytedance.sdk.openadsdk.core.adconfig.r p0) { return false; }
}
