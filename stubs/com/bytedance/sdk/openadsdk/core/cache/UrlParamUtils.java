// Stand-in for the Pangle ad SDK class UrlParamUtils (members from its callers): small URL helpers.
package com.bytedance.sdk.openadsdk.core.cache;

public class UrlParamUtils {
    public UrlParamUtils() {
    }
    public static String encodeUrl(String url) {
        if (url == null) return null;
        try {
            return java.net.URLEncoder.encode(url, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return url;
        }
    }
    public static boolean isEnabled() { return false; }
    public static String getParam(String key) { return null; }
    public static String appendParam(String url, String param) {
        if (url == null || param == null || param.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + param;
    }
}
