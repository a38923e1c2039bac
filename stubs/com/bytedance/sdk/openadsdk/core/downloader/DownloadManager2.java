// Stand-in for the Pangle ad SDK class DownloadManager2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.downloader;

public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    public DownloadManager2() {
    }
    public static DownloadManager2 getInstance() { return INSTANCE; }
    private final Client client = new Client();
    public Client getClient() { return client; }
    public static class Client {
        public com.bytedance.sdk.component.download.request.DownloadRequest newRequest() {
            return new com.bytedance.sdk.component.download.request.DownloadRequest();
        }
    }
}
