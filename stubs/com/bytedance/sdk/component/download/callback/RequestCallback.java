// Stand-in for the Pangle SDK's RequestCallback.
package com.bytedance.sdk.component.download.callback;

public class RequestCallback {
    public void onFailure(com.bytedance.sdk.component.download.BaseRequest request, java.io.IOException exception) {
    }

    public void onResponse(com.bytedance.sdk.component.download.BaseRequest request, com.bytedance.sdk.component.net.DownloadResponse response) {
    }
}
