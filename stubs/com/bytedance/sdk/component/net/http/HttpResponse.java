// Stand-in for the Pangle SDK's HTTP response: one OkHttp response.
package com.bytedance.sdk.component.net.http;

import java.io.Closeable;

import okhttp3.Response;

public class HttpResponse implements Closeable {
    private final Response response;
    private ResponseBody body;

    HttpResponse(Response response) {
        this.response = response;
    }

    public int getCode() {
        return response.code();
    }

    public String getMessage() {
        return response.message();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    // The protocol of the response, such as http/1.1; callers put it in a status line.
    public String getUrl() {
        return response.protocol().toString();
    }

    public String getRequestUrl() {
        return response.request().url().toString();
    }

    public Headers headers() {
        return getHeaders();
    }

    public long sentRequestAtMillis() {
        return response.sentRequestAtMillis();
    }

    public long receivedResponseAtMillis() {
        return response.receivedResponseAtMillis();
    }

    public long requestTime() {
        return sentRequestAtMillis();
    }

    public long responseTime() {
        return receivedResponseAtMillis();
    }

    public Headers getHeaders() {
        return new Headers(response.headers());
    }

    public String getHeader(String name) {
        return response.header(name);
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return getBody();
    }

    public synchronized ResponseBody getBody() {
        if (body == null && response.body() != null) {
            body = new ResponseBody(response.body());
        }
        return body;
    }

    // The body bytes, or null when they cannot be read.
    public byte[] rawBytes() {
        ResponseBody b = getBody();
        try {
            return b == null ? null : b.bytes();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    @Override
    public void close() {
        response.close();
    }
}
