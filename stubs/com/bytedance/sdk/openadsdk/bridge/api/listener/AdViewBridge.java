// Stand-in for the Pangle ad SDK class AdViewBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener;

public class AdViewBridge {
    public AdViewBridge() {
    }
}
