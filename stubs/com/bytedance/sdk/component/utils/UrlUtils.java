// Stand-in for the Pangle ad SDK class UrlUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class UrlUtils {
    public UrlUtils() {
    }
    public static boolean isHttpUrl(String url) { return false; }
    public static boolean isValidUrl(String url) { return false; }
}
