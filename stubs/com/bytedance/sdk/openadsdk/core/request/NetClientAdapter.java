// Stand-in for the Pangle ad SDK class NetClientAdapter (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class NetClientAdapter extends com.bytedance.sdk.component.log.api.net.NetExecutor {
    public final com.bytedance.sdk.openadsdk.core.network.DownloadManager2.NetClient client;
    public NetClientAdapter(com.bytedance.sdk.openadsdk.core.network.DownloadManager2.NetClient client) {
        this.client = client;
    }
}
