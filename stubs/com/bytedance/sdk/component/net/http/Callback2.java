// Stand-in for the Pangle SDK's Callback2.
package com.bytedance.sdk.component.net.http;

public class Callback2 {
    public void onFailure(com.bytedance.sdk.component.net.http.Call2 a0, java.io.IOException a1) {
    }

    public void onResponse(com.bytedance.sdk.component.net.http.Call2 a0, com.bytedance.sdk.component.net.http.Response2 a1) {
    }
}
