// Stand-in for the Pangle SDK's media type: an OkHttp media type.
package com.bytedance.sdk.component.net.http;

import okhttp3.MediaType;

public class MediaType2 {
    final MediaType mediaType;

    private MediaType2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaType2 parse(String type) {
        MediaType parsed = MediaType.parse(type);
        return parsed == null ? null : new MediaType2(parsed);
    }

    public java.nio.charset.Charset charsetOrDefault(java.nio.charset.Charset fallback) {
        return mediaType.charset(fallback);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
