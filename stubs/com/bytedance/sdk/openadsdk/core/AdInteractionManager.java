// Stand-in for the Pangle ad SDK class AdInteractionManager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdInteractionManager {
    private com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView ad;
    private com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView videoPanel;

    public AdInteractionManager() {
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView p0) { this.ad = p0; }
    public void bindVideoPanel(com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView p0) { this.videoPanel = p0; }
    public com.bytedance.sdk.openadsdk.core.render.AdRenderer.Renderer getRenderer() { return null; }
    public void onCreativeClick(android.view.View p0, int p1) {}
}
