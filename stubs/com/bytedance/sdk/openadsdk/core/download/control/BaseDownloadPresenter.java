// Stand-in for the Pangle ad SDK class BaseDownloadPresenter (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class BaseDownloadPresenter extends com.bytedance.sdk.openadsdk.core.download.renderer.Renderer {
    public BaseDownloadPresenter() {
    }
    public void addEventLogHandler(int p0, com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler p1) {}
    public void attachActivity(android.app.Activity p0) {}
    public boolean canSkip() { return false; }
    private final InteractionRenderer.Controller controller = new InteractionRenderer.Controller();
    public InteractionRenderer.Controller getController() { return controller; }
    public InteractionRenderer.Controller getPresenter() { return controller; }
    public java.util.Map<String, Object> getExtraParams() { return null; }
    public com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler getHelper() { return null; }
    public boolean isDirectDownload() { return false; }
    public boolean isInterrupted(boolean p0) { return false; }
    public boolean isReady() { return false; }
    public boolean interceptDownload(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) { return false; }
    public void onAttach() {}
    public void onDestroy() {}
    public void onEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void refresh() {}
    public void reportDownloadUrl() {}
    public void reportEvent(org.json.JSONObject p0) {}
    public void reset() {}
    public void setEnabled(boolean p0) { this.vEnabled = p0; }
    public void setNotified(boolean p0) { this.vNotified = p0; }
    public void setStatusCode(int p0) { this.vStatusCode = p0; }
    public boolean shouldIntercept(org.json.JSONObject p0) { return false; }
    public void updateStatus(com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener p0) {}
    public void updateStatusWithFlag(com.bytedance.sdk.openadsdk.core.download.AdRenderer.DownloadEventListener p0, boolean p1) {}
    private boolean vEnabled;
    private boolean vNotified;
    private int vStatusCode;
}
