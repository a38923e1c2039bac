// Stand-in for the Pangle ad SDK class UrlUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class UrlUtils {
    public UrlUtils() {
    }
    public static String buildUrlWithParams(String p0, java.util.Map<String,String> p1) {
        android.net.Uri.Builder builder = android.net.Uri.parse(p0).buildUpon().clearQuery();
        if (p1 != null) {
            for (java.util.Map.Entry<String, String> e : p1.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }
    public static java.util.Map<String, String> parseUrlParams(String p0) {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        android.net.Uri uri = android.net.Uri.parse(p0);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
