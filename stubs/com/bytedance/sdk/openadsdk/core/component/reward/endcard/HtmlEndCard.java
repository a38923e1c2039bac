// Stand-in for the Pangle ad SDK class HtmlEndCard (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class HtmlEndCard {
    public HtmlEndCard() {
    }
    public HtmlEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3, int p4, boolean p5, com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout p6) {
    }
    public void destroy() {}
    public boolean isPending() { return false; }
    public void releaseResources() {}
    public void reload() {}
    public void setTemplateModel(com.bytedance.sdk.component.adexpress.model.TempEndCardModel p0) { this.vTemplateModel = p0; }
    private com.bytedance.sdk.component.adexpress.model.TempEndCardModel vTemplateModel;
}
