// Stand-in for the Pangle ad SDK class BannerVideoRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerVideoRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public BannerVideoRender() {
    }
    public BannerVideoRender(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot requestInfo) {
    }
}
