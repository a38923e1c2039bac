// Stand-in for the Pangle SDK's CipherUtils.
package com.bytedance.sdk.component.net.http;

public class CipherUtils {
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

    public Object sentRequestAtMillis() {
        return null;
    }
}
