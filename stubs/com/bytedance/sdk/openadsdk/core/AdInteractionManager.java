// Stand-in for the Pangle ad SDK class AdInteractionManager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdInteractionManager {
    private com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView ad;
    private com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView videoPanel;

    public AdInteractionManager() {
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView nativeVideoAdView) { this.ad = nativeVideoAdView; }
    public void bindVideoPanel(com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView videoPanel) { this.videoPanel = videoPanel; }
    public com.bytedance.sdk.openadsdk.core.render.AdRenderer.Renderer getRenderer() { return null; }
    public void onCreativeClick(android.view.View view, int creative) {}
}
