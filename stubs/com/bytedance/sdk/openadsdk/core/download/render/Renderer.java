// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.render;

public class Renderer {
    public Renderer() {
    }
    public void onDestroy() {}
    public Object onPause() { return null; }
    public void onResume() {}
    public void render(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void setActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) { this.vActivity = p0; }
    public void setAdJson(org.json.JSONObject p0) { this.vAdJson = p0; }
    public void setDisplayMode(Object p0) { this.vDisplayMode = p0; }
    public Object setDownloadEventListener(com.ss.android.download.api.download.listener.DownloadEventListener p0) { this.vDownloadEventListener = p0; return null; }
    public Object setEventLogHandler(int p0, com.bytedance.sdk.openadsdk.core.component.reward.controller.OnEventLogHandler p1) { return null; }
    public void setStateProvider(com.bytedance.sdk.openadsdk.core.component.reward.controller.StateProvider p0) { this.vStateProvider = p0; }
    private com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity vActivity;
    private org.json.JSONObject vAdJson;
    private Object vDisplayMode;
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadEventListener;
    private com.bytedance.sdk.openadsdk.core.component.reward.controller.StateProvider vStateProvider;
}
