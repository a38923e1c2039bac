// Stand-in for the Pangle ad SDK class WindowConfig (members from its callers).
package com.bytedance.sdk.openadsdk.express.api.proto.wrapper;

public class WindowConfig {
    public WindowConfig() {
    }
    public WindowConfig(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
