// Stand-in for the Pangle ad SDK class HttpResponse (members from its callers).
package com.bytedance.sdk.component.image.http;

public class HttpResponse {
    public HttpResponse() {
    }
    public HttpResponse(int p0, Throwable p1, String p2) {
        this.code = p0;
        this.error = p1;
        this.message = p2;
    }
    public HttpResponse(int p0, byte[] p1, String p2, java.util.Map<String, String> p3) {
        this.code = p0;
        this.body = p1;
        this.message = p2;
        this.headers = p3;
    }
    private int code;
    private byte[] body;
    private String message;
    private java.util.Map<String, String> headers;
    private Throwable error;
    public int getCode() { return code; }
    public byte[] getBody() { return body; }
    public Throwable getError() { return error; }
    public String getMessage() { return message; }
    public java.util.Map<String, String> getHeaders() { return headers; }
    public String header(String p0, String p1) { return null; }
    public void setTiming(com.bytedance.sdk.component.image.http.HttpTiming p0) { this.vTiming = p0; }
    private com.bytedance.sdk.component.image.http.HttpTiming vTiming;
}
