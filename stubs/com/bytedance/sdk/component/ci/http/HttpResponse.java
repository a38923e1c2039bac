// Stand-in for the Pangle image loader's typed network response.
package com.bytedance.sdk.component.ci.http;

import com.bytedance.sdk.component.ci.Engine;

import java.util.Map;

public class HttpResponse<T> extends Engine {
    public HttpResponse(int statusCode, T body, String message, Map<String, String> headers) {
        super(statusCode, body, message, headers);
    }
}
