// Stand-in for the Pangle ad SDK class AdViewBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.wrapper;

// The same download listener as the renderer's: its answers come from RendererListener.
public class AdViewBridge extends com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener {
    public AdViewBridge() {
    }
    public AdViewBridge(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
