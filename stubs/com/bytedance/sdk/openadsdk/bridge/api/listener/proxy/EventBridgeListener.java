// Stand-in for the Pangle ad SDK class EventBridgeListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener.proxy;

public class EventBridgeListener {
    public EventBridgeListener() {
    }
    public EventBridgeListener(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
    public long getCreatedAt() { return 0L; }
    public void onAdEvent(com.bytedance.sdk.openadsdk.model.bridge.view.EventBridgeInfo eventBridge) {}
    public void onAdLoad(com.bytedance.sdk.openadsdk.model.bridge.view.EventBridgeInfo eventBridge) {}
    public void onDismiss() {}
    public void onError(int code, String message) {}
}
