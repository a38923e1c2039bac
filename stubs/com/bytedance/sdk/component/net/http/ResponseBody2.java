// Stand-in for the Pangle SDK's ResponseBody2.
package com.bytedance.sdk.component.net.http;

public class ResponseBody2 {
    public static byte[] bytes() {
        return null;
    }

    public com.bytedance.sdk.component.net.http.MediaType2 contentType() {
        return null;
    }

    public static String string() {
        return null;
    }
}
