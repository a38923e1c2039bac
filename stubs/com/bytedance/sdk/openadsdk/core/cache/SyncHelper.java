// Stand-in for the Pangle ad SDK class SyncHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class SyncHelper {
    public SyncHelper() {
    }
    public static org.json.JSONArray request(android.content.Context context) { return null; }
    public static boolean updateConfig(String config) { return false; }
}
