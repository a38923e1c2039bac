// Stand-in for the Pangle ad SDK class BridgeView (members from its callers).
package com.bytedance.sdk.openadsdk.adapter.remote.splash;

public class BridgeView extends com.bytedance.sdk.openadsdk.CSJSplashAd {
    public BridgeView() {
    }
    public BridgeView(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
