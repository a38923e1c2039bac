// Stand-in for the Pangle ad SDK class DownloadTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class DownloadTracker {
    private static final DownloadTracker INSTANCE = new DownloadTracker();
    public DownloadTracker() {
    }
    public static DownloadTracker getInstance() { return INSTANCE; }
    public void track(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String tag, boolean autoOpen) {}
}
