// Stand-in for the Pangle SDK's HttpCallback.
package com.bytedance.sdk.component.net.api.http;

public interface HttpCallback {
    void onFailure(com.bytedance.sdk.component.net.api.http.HttpCall a0, java.io.IOException a1);

    void onResponse(com.bytedance.sdk.component.net.api.http.HttpCall a0, com.bytedance.sdk.component.net.api.http.HttpResponse a1);
}
