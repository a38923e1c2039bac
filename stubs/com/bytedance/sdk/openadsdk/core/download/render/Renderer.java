// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.render;

public class Renderer {
    public Renderer() {
    }
    public void onDestroy() {}
    public Object onPause() { return null; }
    public void onResume() {}
    public void render(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject json) {}
    public void setActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity) { this.vActivity = activity; }
    public void setAdJson(org.json.JSONObject adJson) { this.vAdJson = adJson; }
    public void setDisplayMode(Object displayMode) { this.vDisplayMode = displayMode; }
    public Object setDownloadEventListener(com.ss.android.download.api.download.listener.DownloadEventListener downloadEventListener) { this.vDownloadEventListener = downloadEventListener; return null; }
    public Object setEventLogHandler(int position, com.bytedance.sdk.openadsdk.core.component.reward.controller.OnEventLogHandler eventLogHandler) { return null; }
    public void setStateProvider(com.bytedance.sdk.openadsdk.core.component.reward.controller.StateProvider stateProvider) { this.vStateProvider = stateProvider; }
    private com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity vActivity;
    private org.json.JSONObject vAdJson;
    private Object vDisplayMode;
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadEventListener;
    private com.bytedance.sdk.openadsdk.core.component.reward.controller.StateProvider vStateProvider;
}
