// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.renderer;

public class Renderer extends com.bytedance.sdk.openadsdk.core.renderer.api.Renderer {
    public Renderer() {
    }
    public void addListener(com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener listener, boolean flag) {}
    public void bindActivity(android.app.Activity activity) {}
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject adInfoJson) {}
    public void onDestroy() {}
    public void install() {}
    public void setPaused(boolean paused) { this.vPaused = paused; }
    public void setSilent(boolean silent) { this.vSilent = silent; }
    public void setCallback(com.bytedance.sdk.openadsdk.core.download.Callback callback) { this.vCallback = callback; }
    private boolean vPaused;
    private boolean vSilent;
    private com.bytedance.sdk.openadsdk.core.download.Callback vCallback;
    public Boolean getRenderState() { return null; }
    public java.util.Map<String, Object> getExtras() { return new java.util.HashMap<String, Object>(); }
    public void onPause() {}
    public void onResume() {}
    public void setDownloadUrl(Object downloadUrl) { this.vDownloadUrl = downloadUrl; }
    public void setNotifyEnabled(boolean notifyEnabled) { this.vNotifyEnabled = notifyEnabled; }
    public void setOpenPlayPage(boolean openPlayPage) { this.vOpenPlayPage = openPlayPage; }
    public void start(org.json.JSONObject adInfoJson) {}
    public void render(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject json) {}
    public void setActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity) { this.vActivity = activity; }
    public void setAdJson(org.json.JSONObject adJson) { this.vAdJson = adJson; }
    public void setDisplayMode(Object displayMode) { this.vDisplayMode = displayMode; }
    public void setDownloadEventListener(com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener downloadEventListener) { this.vDownloadEventListener = downloadEventListener; }
    public void setEventLogHandler(int position, com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler eventLogHandler) { this.vEventLogHandler = eventLogHandler; }
    public void setStateProvider(com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData.StateProvider stateProvider) { this.vStateProvider = stateProvider; }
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
