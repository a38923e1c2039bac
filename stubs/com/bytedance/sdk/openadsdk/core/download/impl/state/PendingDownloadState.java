// Stand-in for the Pangle ad SDK class PendingDownloadState (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.impl.state;

public class PendingDownloadState {
    public PendingDownloadState() {
    }
    public static boolean hasPending;
}
