// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.api.splash.listener;

public class RenderBridge {
    public RenderBridge() {
    }
}
