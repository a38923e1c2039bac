// Stand-in for the Pangle event log's HTTP reply: status, message, headers and body text.
package com.bytedance.sdk.component.net.api.http;

import java.util.Map;

public class HttpResponse {
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final String body;

    public HttpResponse(int code, String message, Map<String, String> headers, String body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
