// Stand-in for the Pangle SDK's DownloadCallback.
package com.bytedance.sdk.component.network.callback;

public class DownloadCallback {
    public void onFailure(com.bytedance.sdk.component.download.BinaryLoader loader, java.io.IOException exception) {
    }

    public void onFailure(com.bytedance.sdk.component.download.NetRequestBuilder request, java.io.IOException exception) {
    }

    public void onResponse(com.bytedance.sdk.component.download.BinaryLoader loader, com.bytedance.sdk.component.net.DownloadResponse response) {
    }

    public void onResponse(com.bytedance.sdk.component.download.NetRequestBuilder request, com.bytedance.sdk.component.net.DownloadResponse response) {
    }
}
