// Stand-in for the Pangle SDK's RequestBody2.
package com.bytedance.sdk.component.net.http;

public class RequestBody2 {
    public static com.bytedance.sdk.component.thread.handler.ObjectPool<com.bytedance.sdk.component.thread.handler.ThreadHandler> create(com.bytedance.sdk.component.net.http.MediaType2 a0, String a1) {
        return null;
    }
}
