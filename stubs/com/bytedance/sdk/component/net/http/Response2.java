// Stand-in for the Pangle SDK's Response2.
package com.bytedance.sdk.component.net.http;

public class Response2 {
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

    public byte[] rawBytes() {
        return null;
    }

    public Object requestTime() {
        return null;
    }

    public Object responseTime() {
        return null;
    }
}
