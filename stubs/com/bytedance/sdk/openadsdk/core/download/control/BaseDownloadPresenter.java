// Stand-in for the Pangle ad SDK class BaseDownloadPresenter (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class BaseDownloadPresenter extends com.bytedance.sdk.openadsdk.core.download.renderer.Renderer {
    public BaseDownloadPresenter() {
    }
    public void addEventLogHandler(int position, com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler logHandler) {}
    public void attachActivity(android.app.Activity activity) {}
    public boolean canSkip() { return false; }
    private final InteractionRenderer.Controller controller = new InteractionRenderer.Controller();
    public InteractionRenderer.Controller getController() { return controller; }
    public InteractionRenderer.Controller getPresenter() { return controller; }
    public java.util.Map<String, Object> getExtraParams() { return null; }
    public com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler getHelper() { return null; }
    public boolean isDirectDownload() { return false; }
    public boolean isInterrupted(boolean landingPageOpen) { return false; }
    public boolean isReady() { return false; }
    public boolean interceptDownload(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String logTag) { return false; }
    public void onAttach() {}
    public void onDestroy() {}
    public void onEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject clickExtra) {}
    public void refresh() {}
    public void reportDownloadUrl() {}
    public void reportEvent(org.json.JSONObject params) {}
    public void reset() {}
    public void setEnabled(boolean enabled) { this.vEnabled = enabled; }
    public void setNotified(boolean notified) { this.vNotified = notified; }
    public void setStatusCode(int statusCode) { this.vStatusCode = statusCode; }
    public boolean shouldIntercept(org.json.JSONObject event) { return false; }
    public void updateStatus(com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener downloadEventListener) {}
    public void updateStatusWithFlag(com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener listener, boolean forceUpdate) {}
    private boolean vEnabled;
    private boolean vNotified;
    private int vStatusCode;
}
