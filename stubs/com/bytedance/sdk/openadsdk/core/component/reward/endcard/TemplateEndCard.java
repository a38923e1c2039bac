// Stand-in for the Pangle ad SDK class TemplateEndCard (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class TemplateEndCard {
    public TemplateEndCard() {
    }
    public TemplateEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3, int p4, boolean p5, com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout p6) {
    }
    public void destroy() {}
    public long getDuration() { return 0L; }
    public com.bytedance.sdk.openadsdk.core.AdWebContext getWebContext() { return null; }
    public Object isDisplayed() { return null; }
    public boolean isReady() { return false; }
    public boolean isRendered() { return false; }
    public boolean isShowing() { return false; }
    public void onCloseClicked() {}
    public void refreshView() {}
    public void releaseResources() {}
    public void reload() {}
    public void resetView() {}
    public Object setActionListener(EndCardActionListener p0) { this.vActionListener = p0; return null; }
    public void setAudioMuted(boolean p0) { this.vAudioMuted = p0; }
    public Object setCloseListener(EndCardCloseListener p0) { this.vCloseListener = p0; return null; }
    public void setClosed(boolean p0) { this.vClosed = p0; }
    public void setMultiProcessData(com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData p0) { this.vMultiProcessData = p0; }
    public void setMuted(boolean p0) { this.vMuted = p0; }
    public void setSize(int p0, int p1) {}
    public void show(int p0) {}
    public void showDirectly() {}
    private EndCardActionListener vActionListener;
    private boolean vAudioMuted;
    private EndCardCloseListener vCloseListener;
    private boolean vClosed;
    private com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData vMultiProcessData;
    private boolean vMuted;
}
