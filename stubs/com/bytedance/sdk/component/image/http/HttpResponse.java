// Stand-in for the Pangle ad SDK class HttpResponse (members from its callers).
package com.bytedance.sdk.component.image.http;

public class HttpResponse {
    public HttpResponse() {
    }
    public HttpResponse(int p0, Throwable p1, String p2) {
    }
    public String header(String p0, String p1) { return null; }
    public void setTiming(com.bytedance.sdk.component.image.http.HttpTiming p0) { this.vTiming = p0; }
    private com.bytedance.sdk.component.image.http.HttpTiming vTiming;
}
