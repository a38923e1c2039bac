// Stand-in for the Pangle ad SDK class NativeExpressVideoRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressVideoRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public NativeExpressVideoRender() {
    }
    public NativeExpressVideoRender(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot requestInfo) {
    }
}
