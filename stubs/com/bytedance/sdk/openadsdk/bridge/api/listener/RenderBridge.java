// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.listener;

public class RenderBridge {
    public RenderBridge() {
    }
}
