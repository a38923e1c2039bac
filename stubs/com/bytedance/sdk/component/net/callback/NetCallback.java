// Stand-in for the Pangle SDK's NetCallback.
package com.bytedance.sdk.component.net.callback;

public class NetCallback {
    public void onFailure(com.bytedance.sdk.component.download.BaseRequest request, java.io.IOException exception) {
    }

    public void onResponse(com.bytedance.sdk.component.download.BaseRequest request, com.bytedance.sdk.component.net.DownloadResponse response) {
    }
}
