// Stand-in for the Pangle image loader's response info of a request.
package com.bytedance.sdk.component.imageloader;

import java.util.Map;

public class RequestInfo {
    private final Map<String, String> headers;

    public RequestInfo(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
