// Stand-in for the Pangle SDK's NetRequestBuilder.
package com.bytedance.sdk.component.net.request;

public class NetRequestBuilder {
    public com.bytedance.sdk.component.net.DownloadResponse build() {
        return null;
    }

    public void url(String url) {
    }
}
