// Stand-in for the Pangle ad SDK class AdRenderInfoListListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener.proxy;

public class AdRenderInfoListListener {
    public AdRenderInfoListListener() {
    }
    public AdRenderInfoListListener(com.bykv.vk.openvk.api.proto.Bridge p0) {
    }
    public long getCreatedAt() { return 0L; }
    public void onError(int p0, String p1) {}
    public void onResult(java.util.List<com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo> p0) {}
}
