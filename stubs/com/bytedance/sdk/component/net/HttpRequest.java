// Stand-in for the Pangle SDK's HttpRequest.
package com.bytedance.sdk.component.net;

public class HttpRequest {
    private String url;

    public String getUrl() {
        return url;
    }

    public boolean shouldFetchHeaders() {
        return false;
    }
}
