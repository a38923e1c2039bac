// Stand-in for the Pangle ad SDK class DrawVideoItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawVideoItem {
    public DrawVideoItem() {
    }
    public void bindView(android.view.View p0) {}
    public Long getPlayDuration() { return null; }
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public Object isActive() { return null; }
    public boolean isScrollLocked() { return false; }
    public void onPause() {}
    public void onResume() {}
    public void onVisibilityChanged(boolean p0) {}
    public Object setCallback(PageCallback p0) { this.vCallback = p0; return null; }
    public void setCurrent(boolean p0) { this.vCurrent = p0; }
    private PageCallback vCallback;
    private boolean vCurrent;
}
