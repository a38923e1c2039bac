// Stand-in for the Pangle SDK's DownloadRequest.
package com.bytedance.sdk.component.net.download;

public class DownloadRequest {
    private String url;

    public com.bytedance.sdk.component.net.DownloadResponse execute() {
        return null;
    }

    public Object setTargetFile(String dir, String fileName) {
        return null;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
