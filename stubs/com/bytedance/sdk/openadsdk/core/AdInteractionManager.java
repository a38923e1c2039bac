// Stand-in for the Pangle ad SDK class AdInteractionManager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdInteractionManager {
    public AdInteractionManager() {
    }
    public void bindAd(NativeVideoAdView p0) {}
    public void bindVideoPanel(com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView p0) {}
    public com.bytedance.sdk.openadsdk.core.render.AdRenderer.Renderer getRenderer() { return null; }
    public void onCreativeClick(android.view.View p0, int p1) {}
}
