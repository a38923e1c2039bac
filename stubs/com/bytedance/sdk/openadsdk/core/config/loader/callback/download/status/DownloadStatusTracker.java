// Stand-in for the Pangle ad SDK class DownloadStatusTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.config.loader.callback.download.status;

public class DownloadStatusTracker {
    public DownloadStatusTracker() {
    }
    public int getStatus() { return 0; }
    public void release() {}
    public void update(com.bytedance.sdk.openadsdk.core.download.control.DownloadStatus p0) {}
}
