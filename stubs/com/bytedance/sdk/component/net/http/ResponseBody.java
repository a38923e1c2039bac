// Stand-in for the Pangle SDK's HTTP response body: an OkHttp body.
package com.bytedance.sdk.component.net.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class ResponseBody implements Closeable {
    private final okhttp3.ResponseBody body;
    private byte[] bytes;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public InputStream byteStream() {
        return body.byteStream();
    }

    public long contentLength() {
        return body.contentLength();
    }

    public MediaType2 contentType() {
        return body.contentType() == null ? null : MediaType2.parse(body.contentType().toString());
    }

    // The body is read once; later calls give the same bytes.
    public synchronized byte[] bytes() throws IOException {
        if (bytes == null) {
            bytes = body.bytes();
        }
        return bytes;
    }

    public String string() throws IOException {
        MediaType2 type = contentType();
        return new String(bytes(), type == null ? java.nio.charset.StandardCharsets.UTF_8 : type.charsetOrDefault(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        body.close();
    }
}
