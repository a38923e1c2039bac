// Stand-in for the Pangle ad SDK class SwiperItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.swiper;

public class SwiperItem {
    public SwiperItem() {
    }
    public void destroy() {}
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd() { return null; }
}
