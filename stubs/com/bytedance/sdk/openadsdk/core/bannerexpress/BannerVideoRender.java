// Stand-in for the Pangle ad SDK class BannerVideoRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerVideoRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public BannerVideoRender() {
    }
    public BannerVideoRender(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot p2) {
    }
}
