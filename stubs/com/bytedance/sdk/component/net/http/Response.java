// Stand-in for the Pangle SDK's Response.
package com.bytedance.sdk.component.net.http;

public class Response {
    private boolean successful;

    public com.bytedance.sdk.component.net.http.ResponseBody body() {
        return null;
    }

    public int code() {
        return 0;
    }

    public com.bytedance.sdk.component.net.http.Headers headers() {
        return null;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String message() {
        return null;
    }

    public long receivedResponseAtMillis() {
        return 0L;
    }

    public long sentRequestAtMillis() {
        return 0L;
    }

    public String header(String name, String defaultValue) {
        Headers headers = headers();
        String value = headers == null ? null : headers.get(name);
        return value == null ? defaultValue : value;
    }
}
