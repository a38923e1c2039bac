// Stand-in for the Pangle ad SDK class DownloadRequest (members from its callers).
package com.bytedance.sdk.component.download.request;

public class DownloadRequest {
    public DownloadRequest() {
    }
    public Object enqueue(com.bytedance.sdk.component.net.callback.DownloadCallback callback) { return null; }
    public com.bytedance.sdk.component.net.DownloadResponse execute() { return null; }
    public void setFilePath(String dir, String fileName) {}
    public void setSavePath(String dir, String fileName) {}
    public void setUrl(String url) { this.vUrl = url; }
    private String vUrl;
}
