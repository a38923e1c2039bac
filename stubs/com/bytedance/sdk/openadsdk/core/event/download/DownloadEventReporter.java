// Stand-in for the Pangle ad SDK class DownloadEventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.event.download;

public class DownloadEventReporter {
    public DownloadEventReporter() {
    }
    public void onActive(long totalBytes, long currentBytes, String fileName, String pageTag) {}
    public void onFailed(long totalBytes, long currentBytes, String fileName, String pageTag) {}
    public void onFinished(long totalBytes, String fileName, String pageTag) {}
    public void onIdle() {}
    public void onInstalled(String fileName, String pageTag) {}
    public void onPaused(long totalBytes, long currentBytes, String fileName, String pageTag) {}
    public void release() {}
    public void setEventListener(com.ss.android.download.api.download.listener.DownloadEventListener eventListener) { this.vEventListener = eventListener; }
    private com.ss.android.download.api.download.listener.DownloadEventListener vEventListener;
}
