// Stand-in for the Pangle ad SDK class UrlUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class UrlUtils {
    public UrlUtils() {
    }
    public static String buildUrlWithParams(String url, java.util.Map<String,String> params) {
        return com.bytedance.sdk.openadsdk.core.a.cc.u(url, params);
    }
    public static java.util.Map<String, String> parseUrlParams(String url) {
        return com.bytedance.sdk.openadsdk.core.a.cc.u(url);
    }
}
