// Stand-in for the Pangle ad SDK class NativeExpressVideoView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressVideoView {
    public NativeExpressVideoView() {
    }
    public NativeExpressVideoView(boolean p0, android.content.Context p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, com.bytedance.sdk.openadsdk.api.model.slot.AdSlot p3, String p4) {
    }
}
