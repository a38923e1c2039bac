// Stand-in for the Pangle SDK's Callback2.
package com.bytedance.sdk.component.net.http;

public class Callback2 {
    public void onFailure(com.bytedance.sdk.component.net.http.Call2 call, java.io.IOException exception) {
    }

    public void onResponse(com.bytedance.sdk.component.net.http.Call2 call, com.bytedance.sdk.component.net.http.Response2 response) {
    }
}
