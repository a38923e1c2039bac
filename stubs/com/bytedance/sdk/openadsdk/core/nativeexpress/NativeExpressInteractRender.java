// Stand-in for the Pangle ad SDK class NativeExpressInteractRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressInteractRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public NativeExpressInteractRender() {
    }
    public NativeExpressInteractRender(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot requestInfo) {
    }
}
