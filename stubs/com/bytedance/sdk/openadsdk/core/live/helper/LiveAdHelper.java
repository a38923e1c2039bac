// Stand-in for the Pangle ad SDK class LiveAdHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.helper;

public class LiveAdHelper {
    public LiveAdHelper() {
    }
    public static int getLiveAdFlag(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
}
