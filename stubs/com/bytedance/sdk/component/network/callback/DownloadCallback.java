// Stand-in for the Pangle SDK's DownloadCallback.
package com.bytedance.sdk.component.network.callback;

public class DownloadCallback {
    public void onFailure(com.bytedance.sdk.component.download.BinaryLoader a0, java.io.IOException a1) {
    }

    public void onFailure(com.bytedance.sdk.component.download.NetRequestBuilder a0, java.io.IOException a1) {
    }

    public void onResponse(com.bytedance.sdk.component.download.BinaryLoader a0, com.bytedance.sdk.component.net.DownloadResponse a1) {
    }

    public void onResponse(com.bytedance.sdk.component.download.NetRequestBuilder a0, com.bytedance.sdk.component.net.DownloadResponse a1) {
    }
}
