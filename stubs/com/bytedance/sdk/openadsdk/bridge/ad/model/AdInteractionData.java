// Stand-in for the Pangle ad SDK class AdInteractionData (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.ad.model;

public class AdInteractionData {
    public AdInteractionData() {
    }
    public AdInteractionData(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
