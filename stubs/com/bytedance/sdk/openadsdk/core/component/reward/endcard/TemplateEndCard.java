// Stand-in for the Pangle ad SDK class TemplateEndCard: an end card rendered from a template.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardEndCardController;

public class TemplateEndCard extends EndCard {
    private RewardEndCardController.EndCardActionListener actionListener;
    private RewardEndCardController.EndCardCloseListener closeListener;
    private com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData multiProcessData;
    private boolean audioMuted;
    private boolean rendered;
    private boolean displayed;
    private int width;
    private int height;

    public TemplateEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3, int p4, boolean p5, com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout p6) {
        this.ad = p1;
        this.incentive = p5;
        this.width = p3;
        this.height = p4;
    }
    public void destroy() { release(); }
    public long getDuration() { return 0L; }
    public com.bytedance.sdk.openadsdk.core.AdWebContext getWebContext() { return null; }
    public boolean isDisplayed() { return displayed; }
    public boolean isRendered() { return rendered; }
    // The close button of the card tells the close listener.
    public void onCloseClicked() {
        if (closeListener != null) closeListener.onEndCardClose();
    }
    public void releaseResources() { release(); }
    public void reload() { rendered = false; }
    public void resetView() { displayed = false; }
    public TemplateEndCard setActionListener(RewardEndCardController.EndCardActionListener p0) { this.actionListener = p0; return this; }
    public void setAudioMuted(boolean p0) { this.audioMuted = p0; }
    public TemplateEndCard setCloseListener(RewardEndCardController.EndCardCloseListener p0) { this.closeListener = p0; return this; }
    public void setClosed(boolean p0) { this.closed = p0; }
    public void setMultiProcessData(com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData p0) { this.multiProcessData = p0; }
    public void setMuted(boolean p0) { this.audioMuted = p0; }
    public void setSize(int p0, int p1) { this.width = p0; this.height = p1; }
    @Override
    public void show(int mode) { super.show(mode); displayed = true; }
    public void showDirectly() { show(0); }
}
