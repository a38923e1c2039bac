// Stand-in for the Pangle ad SDK class NativeExpressVideoView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressVideoView {
    public NativeExpressVideoView() {
    }
    public NativeExpressVideoView(boolean p0, android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.api.model.slot.AdSlot adSlot, String slotId) {
    }
}
