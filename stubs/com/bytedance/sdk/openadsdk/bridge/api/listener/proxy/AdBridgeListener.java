// Stand-in for the Pangle ad SDK class AdBridgeListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener.proxy;

public class AdBridgeListener {
    public AdBridgeListener() {
    }
    public AdBridgeListener(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
    public long getCreatedAt() { return 0L; }
    public void onAdEvent(com.bytedance.sdk.openadsdk.model.bridge.view.AdBridgeInfo eventBridge) {}
    public void onAdLoad(com.bytedance.sdk.openadsdk.model.bridge.view.AdBridgeInfo eventBridge) {}
    public void onDismiss() {}
    public void onError(int code, String message) {}
}
