// Stand-in for the Pangle ad SDK class AdInfoHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdInfoHelper {
    public AdInfoHelper() {
    }
    public static int getType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo) { return 0; }
}
