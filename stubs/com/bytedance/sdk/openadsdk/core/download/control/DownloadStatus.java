// Stand-in for the Pangle ad SDK class DownloadStatus (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class DownloadStatus {
    public DownloadStatus() {
    }
}
