// Stand-in for the Pangle ad SDK class DownloadRequest (members from its callers).
package com.bytedance.sdk.component.download.request;

public class DownloadRequest {
    public DownloadRequest() {
    }
    public Object enqueue(com.bytedance.sdk.component.net.callback.DownloadCallback p0) { return null; }
    public com.bytedance.sdk.component.net.DownloadResponse execute() { return null; }
    public void setFilePath(String p0, String p1) {}
    public void setSavePath(String p0, String p1) {}
    public void setUrl(String p0) { this.vUrl = p0; }
    private String vUrl;
}
