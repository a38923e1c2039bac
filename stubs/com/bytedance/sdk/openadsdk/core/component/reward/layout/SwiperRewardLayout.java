// Stand-in for the Pangle ad SDK class SwiperRewardLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class SwiperRewardLayout {
    public SwiperRewardLayout() {
    }
    public int getCurrentIndex() { return 0; }
    public Object pause() { return null; }
    public Object refresh() { return null; }
    public void setItems(java.util.List<com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem> p0) { this.vItems = p0; }
    public void setRatio(float[] p0) { this.vRatio = p0; }
    public Object startPlayback() { return null; }
    public Object stopPlayback() { return null; }
    private java.util.List<com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem> vItems;
    private float[] vRatio;
}
