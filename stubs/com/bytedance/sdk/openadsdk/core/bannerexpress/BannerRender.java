// Stand-in for the Pangle ad SDK class BannerRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public BannerRender() {
    }
    public BannerRender(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot p2) {
    }
}
