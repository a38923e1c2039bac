// Stand-in for the Pangle SDK's HttpCallback.
package com.bytedance.sdk.component.net.api.http;

public interface HttpCallback {
    void onFailure(com.bytedance.sdk.component.net.api.http.HttpCall call, java.io.IOException exception);

    void onResponse(com.bytedance.sdk.component.net.api.http.HttpCall call, com.bytedance.sdk.component.net.api.http.HttpResponse response);
}
