// Stand-in for the Pangle ad SDK class AdBridgeInfo (members from its callers).
package com.bytedance.sdk.openadsdk.model.bridge.view;

public class AdBridgeInfo {
    public AdBridgeInfo() {
    }
}
