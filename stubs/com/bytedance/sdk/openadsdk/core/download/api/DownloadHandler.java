// Stand-in for the Pangle ad SDK class DownloadHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.api;

public class DownloadHandler {
    public DownloadHandler() {
    }
    public void init() {}
    public void onPause() {}
    public void onResume() {}
    public void release() {}
    public void setActivity(android.app.Activity activity) { this.vActivity = activity; }
    public Object setDownloadListener(com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener downloadListener) { this.vDownloadListener = downloadListener; return null; }
    private android.app.Activity vActivity;
    private com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener vDownloadListener;
}
