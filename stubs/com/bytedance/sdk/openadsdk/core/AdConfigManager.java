// Stand-in for the Pangle ad SDK class AdConfigManager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdConfigManager {
    public AdConfigManager() {
    }
    public static Object getInstance() { return null; }
    public static void reportEvent(String p0, org.json.JSONObject p1) {}
}
