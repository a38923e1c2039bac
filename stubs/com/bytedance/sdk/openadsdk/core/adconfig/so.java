// Stand-in for the Pangle ad SDK class so (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class so {
    public so() {
    }
    public static boolean u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
}
