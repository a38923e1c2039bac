// Stand-in for the Pangle ad SDK class DownloadCallback (members from its callers).
package com.bytedance.sdk.component.net.callback;

public class DownloadCallback {
    public DownloadCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.download.BaseRequest request, java.io.IOException exception) {}
    public void onFailure(com.bytedance.sdk.component.net.download.DownloadTask task, java.io.IOException exception) {}
    public void onResponse(com.bytedance.sdk.component.net.download.DownloadTask task, com.bytedance.sdk.component.net.DownloadResponse response) {}
    public void onSuccess(com.bytedance.sdk.component.download.BaseRequest request, com.bytedance.sdk.component.net.DownloadResponse response) {}
}
