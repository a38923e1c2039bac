// Stand-in for the Pangle ad SDK class DownloadEventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.event.download;

public class DownloadEventReporter {
    public DownloadEventReporter() {
    }
    public void onActive(long p0, long p1, String p2, String p3) {}
    public void onFailed(long p0, long p1, String p2, String p3) {}
    public void onFinished(long p0, String p1, String p2) {}
    public void onIdle() {}
    public void onInstalled(String p0, String p1) {}
    public void onPaused(long p0, long p1, String p2, String p3) {}
    public void release() {}
    public void setEventListener(com.ss.android.download.api.download.listener.DownloadEventListener p0) { this.vEventListener = p0; }
    private com.ss.android.download.api.download.listener.DownloadEventListener vEventListener;
}
