// Stand-in for the Pangle ad SDK class DownloadTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class DownloadTracker {
    public DownloadTracker() {
    }
    public static Object getInstance() { return null; }
}
