// Stand-in for the Pangle SDK's request body: an OkHttp request body.
package com.bytedance.sdk.component.net.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBody2 {
    final RequestBody body;

    RequestBody2(RequestBody body) {
        this.body = body;
    }

    private static MediaType type(MediaType2 mediaType) {
        return mediaType == null ? null : mediaType.mediaType;
    }

    public static RequestBody2 create(MediaType2 mediaType, String content) {
        return new RequestBody2(RequestBody.create(type(mediaType), content));
    }

    public static RequestBody2 create(MediaType2 mediaType, byte[] content) {
        return new RequestBody2(RequestBody.create(type(mediaType), content));
    }
}
