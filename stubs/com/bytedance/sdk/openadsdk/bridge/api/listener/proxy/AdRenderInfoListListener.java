// Stand-in for the Pangle ad SDK class AdRenderInfoListListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener.proxy;

public class AdRenderInfoListListener {
    public AdRenderInfoListListener() {
    }
    public AdRenderInfoListListener(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
    public long getCreatedAt() { return 0L; }
    public void onError(int code, String message) {}
    public void onResult(java.util.List<com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo> list) {}
}
