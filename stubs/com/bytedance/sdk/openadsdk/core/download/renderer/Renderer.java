// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.renderer;

public class Renderer {
    public Renderer() {
    }
    public void addListener(com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener p0, boolean p1) {}
    public void bindActivity(android.app.Activity p0) {}
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void onDestroy() {}
    public void onPause() {}
    public void onResume() {}
    public void setDownloadUrl(Object p0) { this.vDownloadUrl = p0; }
    public void setNotifyEnabled(boolean p0) { this.vNotifyEnabled = p0; }
    public void setOpenPlayPage(boolean p0) { this.vOpenPlayPage = p0; }
    public void start(org.json.JSONObject p0) {}
    public void render(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    private Object vDownloadUrl;
    private boolean vNotifyEnabled;
    private boolean vOpenPlayPage;
}
