// Stand-in for the Pangle ad SDK class LiveSupport (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.support;

public class LiveSupport {
    public LiveSupport() {
    }
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
