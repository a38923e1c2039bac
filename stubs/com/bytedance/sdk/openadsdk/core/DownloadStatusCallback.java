// Stand-in for the Pangle ad SDK class DownloadStatusCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DownloadStatusCallback {
    public DownloadStatusCallback() {
    }
}
