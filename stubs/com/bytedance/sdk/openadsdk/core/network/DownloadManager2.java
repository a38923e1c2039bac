// Stand-in for the Pangle ad SDK class DownloadManager2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.network;

public class DownloadManager2 {
    public DownloadManager2() {
    }
    public static Object getInstance() { return null; }
}
