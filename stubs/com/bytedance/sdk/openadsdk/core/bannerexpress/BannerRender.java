// Stand-in for the Pangle ad SDK class BannerRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerRender extends com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge {
    public BannerRender() {
    }
    public BannerRender(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot requestInfo) {
    }
}
