// Stand-in for the Pangle ad SDK class DownloadManager2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.network;

public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    public DownloadManager2() {
    }
    public static DownloadManager2 getInstance() { return INSTANCE; }
    private final NetClient netClient = new NetClient();
    public NetClient getNetClient() { return netClient; }
    /** Makes the HTTP requests the SDK sends. */
    public static class NetClient {
        private final com.bytedance.sdk.component.net.http.HttpClient httpClient = new com.bytedance.sdk.component.net.http.HttpClient();
        public com.bytedance.sdk.component.net.http.HttpClient getHttpClient() {
            return httpClient;
        }
        public com.bytedance.sdk.component.download.HttpRequest createRequest() {
            return new com.bytedance.sdk.component.download.HttpRequest(new com.bytedance.sdk.component.net.http.HttpClient());
        }
        public com.bytedance.sdk.component.download.NetRequestBuilder newRequestBuilder() {
            return new com.bytedance.sdk.component.download.NetRequestBuilder(new com.bytedance.sdk.component.net.http.HttpClient());
        }
    }
    // The component's own file loader, with its builder's default timeouts.
    private final com.bytedance.sdk.component.net.ComponentLoader loader = new com.bytedance.sdk.component.net.ComponentLoader.Builder().build();
    public com.bytedance.sdk.component.net.ComponentLoader getLoader() { return loader; }
    public NetClient getNetwork() { return netClient; }
}
