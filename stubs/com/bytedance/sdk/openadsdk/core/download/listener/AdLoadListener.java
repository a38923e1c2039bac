// Stand-in for the Pangle ad SDK class AdLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.listener;

public class AdLoadListener extends com.bytedance.sdk.openadsdk.core.download.renderer.Renderer {
    public AdLoadListener() {
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject json) {}
    public void setButton(boolean button) { this.vButton = button; }
    public void setPlayButton(boolean playButton) { this.vPlayButton = playButton; }
    private boolean vButton;
    private boolean vPlayButton;
}
