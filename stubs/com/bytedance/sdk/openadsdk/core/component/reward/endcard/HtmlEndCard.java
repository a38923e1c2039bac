// Stand-in for the Pangle ad SDK class HtmlEndCard: an end card loaded from the ad's end-card page.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class HtmlEndCard extends EndCard {
    private com.bytedance.sdk.component.adexpress.model.TempEndCardModel templateModel;
    private boolean pending;

    public HtmlEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String scene, int endCardWidth, int endCardHeight, boolean incentive, com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout endCardLayout) {
        this.ad = adInfo;
        this.incentive = incentive;
    }
    public void destroy() { release(); }
    public boolean isPending() { return pending; }
    public void releaseResources() { release(); }
    public void reload() { pending = true; }
    public void setTemplateModel(com.bytedance.sdk.component.adexpress.model.TempEndCardModel templateModel) { this.templateModel = templateModel; }
}
