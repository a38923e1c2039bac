// Stand-in for the Pangle ad SDK class AdRenderInfo (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public class AdRenderInfo {
    public AdRenderInfo() {
    }
    public void onDispatch(int p0, com.bykv.vk.openvk.api.proto.ValueSet p1, Class p2) {}
}
