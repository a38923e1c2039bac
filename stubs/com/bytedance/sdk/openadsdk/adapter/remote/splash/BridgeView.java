// Stand-in for the Pangle ad SDK class BridgeView (members from its callers).
package com.bytedance.sdk.openadsdk.adapter.remote.splash;

public class BridgeView {
    public BridgeView() {
    }
    public BridgeView(com.bykv.vk.openvk.api.proto.Bridge p0) {
    }
}
