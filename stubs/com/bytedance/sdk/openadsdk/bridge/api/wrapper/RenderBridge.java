// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.wrapper;

public class RenderBridge {
    public RenderBridge() {
    }
    public RenderBridge(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
