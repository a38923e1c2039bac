// Stand-in for the Pangle ad SDK class HttpCaller (members from its callers).
package com.bytedance.sdk.component.image;

public class HttpCaller {
    public HttpCaller() {
    }
    public com.bytedance.sdk.component.image.http.HttpResponse call(com.bytedance.sdk.component.image.HttpRequest request) { return null; }
}
