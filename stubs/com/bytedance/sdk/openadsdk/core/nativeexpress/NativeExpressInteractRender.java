// Stand-in for the Pangle ad SDK class NativeExpressInteractRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressInteractRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public NativeExpressInteractRender() {
    }
    public NativeExpressInteractRender(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot p2) {
    }
}
