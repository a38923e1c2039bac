// Stand-in for the Pangle ad SDK class DownloadCallback (members from its callers).
package com.bytedance.sdk.component.net.callback;

public class DownloadCallback {
    public DownloadCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.download.BaseRequest p0, java.io.IOException p1) {}
    public void onFailure(com.bytedance.sdk.component.net.download.DownloadTask p0, java.io.IOException p1) {}
    public void onResponse(com.bytedance.sdk.component.net.download.DownloadTask p0, com.bytedance.sdk.component.net.DownloadResponse p1) {}
    public void onSuccess(com.bytedance.sdk.component.download.BaseRequest p0, com.bytedance.sdk.component.net.DownloadResponse p1) {}
}
