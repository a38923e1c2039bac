// Stand-in for the Pangle ad SDK class NativeExpressRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public NativeExpressRender() {
    }
    public NativeExpressRender(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot requestInfo) {
    }
}
