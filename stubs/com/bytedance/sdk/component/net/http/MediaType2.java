// Stand-in for the Pangle SDK's MediaType2.
package com.bytedance.sdk.component.net.http;

public class MediaType2 {
    public Object charsetOrDefault(int a0) {
        return null;
    }

    public static com.bytedance.sdk.component.net.http.MediaType2 parse(String a0) {
        return null;
    }
}
