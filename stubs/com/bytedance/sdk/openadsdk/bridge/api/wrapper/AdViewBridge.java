// Stand-in for the Pangle ad SDK class AdViewBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.wrapper;

public class AdViewBridge {
    public AdViewBridge() {
    }
    public AdViewBridge(com.bykv.vk.openvk.api.proto.Bridge p0) {
    }
}
