// Stand-in for the Pangle ad SDK class DownloadStatusTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.config.loader.callback.download.status;

public class DownloadStatusTracker {
    private String key;
    private String url;
    private com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status;
    public DownloadStatusTracker() {
    }
    public DownloadStatusTracker(String key, String url) {
        this.key = key;
        this.url = url;
    }
    public int getStatus() { return 0; }
    public void release() { status = null; }
    public void update(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus downloadStatus) { status = downloadStatus; }
}
