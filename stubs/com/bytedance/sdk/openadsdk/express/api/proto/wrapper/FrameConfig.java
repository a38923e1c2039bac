// Stand-in for the Pangle ad SDK class FrameConfig (members from its callers).
package com.bytedance.sdk.openadsdk.express.api.proto.wrapper;

public class FrameConfig {
    public FrameConfig() {
    }
    public FrameConfig(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
