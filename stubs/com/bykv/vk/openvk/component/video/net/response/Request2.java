// Stand-in for the Pangle video cache's outgoing request: url, method, headers and cache keys.
package com.bykv.vk.openvk.component.video.net.response;

import java.util.Map;

public class Request2 {
    public String url;
    // 0 for GET, 4 for HEAD
    public int method;
    public Map<String, String> headers;
    public String cacheKey;
    public String backupKey;

    @Override
    public String toString() {
        return "Request2{url=" + url + ", method=" + method + ", headers=" + headers + "}";
    }
}
