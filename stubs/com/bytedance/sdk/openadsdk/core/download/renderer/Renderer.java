// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.renderer;

public class Renderer extends com.bytedance.sdk.openadsdk.core.renderer.api.Renderer {
    public Renderer() {
    }
    public void addListener(com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener p0, boolean p1) {}
    public void bindActivity(android.app.Activity p0) {}
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void onDestroy() {}
    public void install() {}
    public void setPaused(boolean p0) { this.vPaused = p0; }
    public void setSilent(boolean p0) { this.vSilent = p0; }
    public void setCallback(com.bytedance.sdk.openadsdk.core.download.Callback p0) { this.vCallback = p0; }
    private boolean vPaused;
    private boolean vSilent;
    private com.bytedance.sdk.openadsdk.core.download.Callback vCallback;
    public Boolean getRenderState() { return null; }
    public java.util.Map<String, Object> getExtras() { return new java.util.HashMap<String, Object>(); }
    public void onPause() {}
    public void onResume() {}
    public void setDownloadUrl(Object p0) { this.vDownloadUrl = p0; }
    public void setNotifyEnabled(boolean p0) { this.vNotifyEnabled = p0; }
    public void setOpenPlayPage(boolean p0) { this.vOpenPlayPage = p0; }
    public void start(org.json.JSONObject p0) {}
    public void render(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void setActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) { this.vActivity = p0; }
    public void setAdJson(org.json.JSONObject p0) { this.vAdJson = p0; }
    public void setDisplayMode(Object p0) { this.vDisplayMode = p0; }
    public void setDownloadEventListener(com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener p0) { this.vDownloadEventListener = p0; }
    public void setEventLogHandler(int p0, com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler p1) { this.vEventLogHandler = p1; }
    public void setStateProvider(com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData.StateProvider p0) { this.vStateProvider = p0; }
    private com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity vActivity;
    private org.json.JSONObject vAdJson;
    private Object vDisplayMode;
    private com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener vDownloadEventListener;
    private com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler vEventLogHandler;
    private com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData.StateProvider vStateProvider;
    private Object vDownloadUrl;
    private boolean vNotifyEnabled;
    private boolean vOpenPlayPage;
}
