// Stand-in for the Pangle ad SDK class LiveUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUtils {
    public LiveUtils() {
    }
    public static Object UrlPrefixChecker;
    public static String getParam(android.net.Uri uri, String key) { return null; }
}
