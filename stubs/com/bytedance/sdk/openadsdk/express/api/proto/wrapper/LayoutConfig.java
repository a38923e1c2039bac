// Stand-in for the Pangle ad SDK class LayoutConfig (members from its callers).
package com.bytedance.sdk.openadsdk.express.api.proto.wrapper;

public class LayoutConfig {
    public LayoutConfig() {
    }
    public LayoutConfig(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
