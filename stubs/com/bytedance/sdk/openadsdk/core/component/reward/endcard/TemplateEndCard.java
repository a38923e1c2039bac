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

    public TemplateEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String scene, int width, int height, boolean incentive, com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout endCardLayout) {
        this.ad = adInfo;
        this.incentive = incentive;
        this.width = width;
        this.height = height;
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
    public TemplateEndCard setActionListener(RewardEndCardController.EndCardActionListener actionListener) { this.actionListener = actionListener; return this; }
    public void setAudioMuted(boolean audioMuted) { this.audioMuted = audioMuted; }
    public TemplateEndCard setCloseListener(RewardEndCardController.EndCardCloseListener closeListener) { this.closeListener = closeListener; return this; }
    public void setClosed(boolean closed) { this.closed = closed; }
    public void setMultiProcessData(com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData multiProcessData) { this.multiProcessData = multiProcessData; }
    public void setMuted(boolean muted) { this.audioMuted = muted; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
    @Override
    public void show(int mode) { super.show(mode); displayed = true; }
    public void showDirectly() { show(0); }
}
