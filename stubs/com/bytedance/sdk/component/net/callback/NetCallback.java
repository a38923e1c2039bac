// Stand-in for the Pangle SDK's NetCallback.
package com.bytedance.sdk.component.net.callback;

public class NetCallback {
    public void onFailure(com.bytedance.sdk.component.download.BaseRequest a0, java.io.IOException a1) {
    }

    public void onResponse(com.bytedance.sdk.component.download.BaseRequest a0, com.bytedance.sdk.component.net.DownloadResponse a1) {
    }
}
