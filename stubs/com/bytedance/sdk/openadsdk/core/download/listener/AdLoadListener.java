// Stand-in for the Pangle ad SDK class AdLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.listener;

public class AdLoadListener extends com.bytedance.sdk.openadsdk.core.download.renderer.Renderer {
    public AdLoadListener() {
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void setButton(boolean p0) { this.vButton = p0; }
    public void setPlayButton(boolean p0) { this.vPlayButton = p0; }
    private boolean vButton;
    private boolean vPlayButton;
}
