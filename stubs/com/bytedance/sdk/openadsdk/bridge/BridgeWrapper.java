// Stand-in for the Pangle ad SDK class BridgeWrapper (members from its callers).
package com.bytedance.sdk.openadsdk.bridge;

public class BridgeWrapper {
    public BridgeWrapper() {
    }
    public BridgeWrapper(com.bykv.vk.openvk.api.proto.Bridge p0) {
    }
}
