// Stand-in for the Pangle ad SDK class AdRequestExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.core.stats;

public class AdRequestExecutor extends com.bytedance.sdk.component.net.upload.exec.RequestExecutor {
    public final com.bytedance.sdk.openadsdk.core.network.DownloadManager2.NetClient client;
    public AdRequestExecutor(com.bytedance.sdk.openadsdk.core.network.DownloadManager2.NetClient client) {
        this.client = client;
    }
}
