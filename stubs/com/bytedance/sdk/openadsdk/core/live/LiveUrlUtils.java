// Stand-in for the Pangle ad SDK class LiveUrlUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUrlUtils {
    public LiveUrlUtils() {
    }
    public static android.net.Uri appendParams(android.net.Uri uri, java.util.Map<String,String> params) { return null; }
    public static String getQueryParam(android.net.Uri uri, String key) { return null; }
}
