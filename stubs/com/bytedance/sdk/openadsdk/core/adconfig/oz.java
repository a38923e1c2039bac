// Stand-in for the Pangle ad SDK class oz (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class oz {
    public oz() {
    }
    public static int ln(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return 0; }
    public static int xz(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return 0; }
}
