// Stand-in for the Pangle ad SDK class DownloadManager2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    public DownloadManager2() {
    }
    public static DownloadManager2 getInstance() { return INSTANCE; }
    public Object getConfig() { return null; }
    public Object getNetClient() { return null; }
    public Object getSettings() { return null; }
}
