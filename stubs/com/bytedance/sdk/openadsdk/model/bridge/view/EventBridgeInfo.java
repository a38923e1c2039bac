// Stand-in for the Pangle ad SDK class EventBridgeInfo (members from its callers).
package com.bytedance.sdk.openadsdk.model.bridge.view;

public class EventBridgeInfo {
    public EventBridgeInfo() {
    }
}
