// Stand-in for the Pangle image loader's network response.
package com.bytedance.sdk.component.ci;

import java.util.Map;

public class Engine {
    private final int statusCode;
    private final Object body;
    private final String message;
    private final Map<String, String> headers;

    public Engine(int statusCode, Object body, String message, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.message = message;
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Object getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getRequestHeaders() {
        return headers;
    }
}
