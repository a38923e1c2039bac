// Stand-in for the Pangle ad SDK class HttpResponse (members from its callers).
package com.bytedance.sdk.component.image.http;

public class HttpResponse {
    public HttpResponse() {
    }
    public HttpResponse(int code, Throwable error, String message) {
        this.code = code;
        this.error = error;
        this.message = message;
    }
    public HttpResponse(int code, byte[] body, String message, java.util.Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.headers = headers;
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
    public String header(String name, String defaultValue) { return null; }
    public void setTiming(com.bytedance.sdk.component.image.http.HttpTiming timing) { this.vTiming = timing; }
    private com.bytedance.sdk.component.image.http.HttpTiming vTiming;
}
