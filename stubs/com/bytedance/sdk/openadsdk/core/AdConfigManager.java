// Stand-in for the Pangle ad SDK class AdConfigManager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    public AdConfigManager() {
    }
    public static AdConfigManager getInstance() { return INSTANCE; }
    public static void reportEvent(String event, org.json.JSONObject extra) {}
    public String getBuildId() { return null; }
    public String getAppId() { return null; }
    public String getUserId() { return null; }
    public String getAppName() { return null; }
    public Object getConfigValue() { return null; }
    public Object getIdentifier() { return null; }
    public String getRemoteConfig() { return null; }
}
