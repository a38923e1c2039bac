// Stand-in for the Pangle ad SDK class HtmlEndCard: an end card loaded from the ad's end-card page.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class HtmlEndCard extends EndCard {
    private com.bytedance.sdk.component.adexpress.model.TempEndCardModel templateModel;
    private boolean pending;

    public HtmlEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3, int p4, boolean p5, com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout p6) {
        this.ad = p1;
        this.incentive = p5;
    }
    public void destroy() { release(); }
    public boolean isPending() { return pending; }
    public void releaseResources() { release(); }
    public void reload() { pending = true; }
    public void setTemplateModel(com.bytedance.sdk.component.adexpress.model.TempEndCardModel p0) { this.templateModel = p0; }
}
