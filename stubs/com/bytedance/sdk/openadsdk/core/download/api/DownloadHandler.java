// Stand-in for the Pangle ad SDK class DownloadHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.api;

public class DownloadHandler {
    public DownloadHandler() {
    }
    public void init() {}
    public void onPause() {}
    public void onResume() {}
    public void release() {}
    public void setActivity(android.app.Activity p0) { this.vActivity = p0; }
    public Object setDownloadListener(com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener p0) { this.vDownloadListener = p0; return null; }
    private android.app.Activity vActivity;
    private com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener vDownloadListener;
}
