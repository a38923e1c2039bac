// Stand-in for the Pangle ad SDK class ActivityBridgeListListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener.proxy;

public class ActivityBridgeListListener {
    public ActivityBridgeListListener() {
    }
    public ActivityBridgeListListener(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
    public long getCreatedAt() { return 0L; }
    public void onError(int code, String message) {}
    public void onResult(java.util.List<com.bytedance.sdk.openadsdk.bridge.view.ActivityBridge> list) {}
}
