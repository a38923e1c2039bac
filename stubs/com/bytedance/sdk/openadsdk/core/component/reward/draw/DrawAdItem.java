// Stand-in for the Pangle ad SDK class DrawAdItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawAdItem {
    public DrawAdItem() {
    }
    public void destroy() {}
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return null; }
    public int getPlayedDelta() { return 0; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public void prepare() {}
    public void setPageVisible(boolean p0) { this.vPageVisible = p0; }
    private boolean vPageVisible;
}
