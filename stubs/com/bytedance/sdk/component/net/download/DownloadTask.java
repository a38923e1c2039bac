// Stand-in for the Pangle ad SDK class DownloadTask (members from its callers).
package com.bytedance.sdk.component.net.download;

public class DownloadTask {
    public DownloadTask() {
    }
}
