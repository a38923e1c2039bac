// Stand-in for the Pangle ad SDK class NetClientAdapter (members from its callers): sends the log component's requests through the SDK's net client.
package com.bytedance.sdk.openadsdk.core.request;

public class NetClientAdapter extends com.bytedance.sdk.component.log.api.net.NetExecutor {
    public final com.bytedance.sdk.openadsdk.core.network.DownloadManager2.NetClient client;
    public NetClientAdapter(com.bytedance.sdk.openadsdk.core.network.DownloadManager2.NetClient client) {
        this.client = client;
    }

    @Override
    public com.bytedance.sdk.component.log.api.net.NetResponse get(String url, java.util.Map<String, String> headers) {
        com.bytedance.sdk.component.download.NetRequestBuilder request = client.newRequestBuilder();
        request.setUrl(url);
        request.addHeaders(headers);
        return new RequestInfoWrapper(request.execute());
    }
}
