// Stand-in for the Pangle ad SDK class UrlUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class UrlUtils {
    public UrlUtils() {
    }
    public static String buildUrlWithParams(String p0, java.util.Map<String,String> p1) {
        return com.bytedance.sdk.openadsdk.core.a.cc.u(p0, p1);
    }
    public static java.util.Map<String, String> parseUrlParams(String p0) {
        return com.bytedance.sdk.openadsdk.core.a.cc.u(p0);
    }
}
