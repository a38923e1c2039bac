// Stand-in for the Pangle SDK's RequestBuilder.
package com.bytedance.sdk.component.net.api.http;

public class RequestBuilder {
    public void body(String a0, byte[] a1) {
    }

    public Object enqueue(com.bytedance.sdk.component.net.api.http.HttpCallback a0) {
        return null;
    }

    public com.bytedance.sdk.component.net.api.http.HttpResponse execute() {
        return null;
    }

    public void header(String a0, String a1) {
    }

    public void url(Object a0) {
    }
}
