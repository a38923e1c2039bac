// Stand-in for the Pangle ad SDK class AdSdkContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdSdkContext {
    private static final AdSdkContext INSTANCE = new AdSdkContext();
    public AdSdkContext() {
    }
    public static AdSdkContext get() { return INSTANCE; }
    private static final AdEventDispatcher AD_EVENT_DISPATCHER = new AdEventDispatcher();
    public static AdEventDispatcher getAdEventDispatcher() { return AD_EVENT_DISPATCHER; }
    private static final AdManager AD_MANAGER = new AdManager();
    public static AdManager getAdManager() { return AD_MANAGER; }
    public static com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks getAdNetwork() { return NET_API; }
    public static Object getApi() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getConfig() { return getSettings(); }
    public static com.bytedance.sdk.openadsdk.core.model.ConfigMeta getConfigMeta() { return null; }
    private static volatile android.content.Context context;
    public static android.content.Context getContext() { return context; }
    public static AdSdkContext getInstance() { return INSTANCE; }
    // No per-slot settings here: videos play with sound and follow no auto-play policy.
    public boolean isMuted(int slotId) { return false; }
    public int getAutoPlayPolicy(int slotId) { return 0; }
    // No ad server here: the request ends with an error so the caller's failure path runs.
    public void sendRequest(org.json.JSONObject body, com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks.AdRequestCallback callback) { if (callback != null) callback.onError(-1, null); }
    private static final AdNetworkCallbacks NET_API = new AdNetworkCallbacks() {};
    public static AdNetworkCallbacks getNetApi() { return NET_API; }
    private static final com.bytedance.sdk.openadsdk.core.policy.AdPolicyConfig POLICY = new com.bytedance.sdk.openadsdk.core.policy.AdPolicyConfig();
    public static com.bytedance.sdk.openadsdk.core.policy.AdPolicyConfig getPolicy() { return POLICY; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdPolicyConfig getPolicyConfig() { return null; }
    private static final SwitchState SDK_STATE = new SwitchState();
    public static SwitchState getSdkState() { return SDK_STATE; }
    public static Object getService(int type) { return null; }
    private static final com.bytedance.sdk.openadsdk.core.settings.SdkSettings SETTINGS = new com.bytedance.sdk.openadsdk.core.settings.SdkSettings();
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings() { return SETTINGS; }
    public static void setContext(android.content.Context appContext) { context = appContext == null ? null : (appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext); }
    public boolean isDelayDisabled() { return false; }
    // Network a video of this ad may auto-play on; 0 allows any.
    public int getNetworkPermission(String type) { return 0; }
    public String getConfigString() { return null; }
    public int getMaxDailyShowCount() { return 0; }
    public boolean isAllowed(String name) { return false; }
    public boolean isEncryptionEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2 loadResponse(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String dest) { return null; }
    public Object getTemplateConfig(int type) { return null; }
    public int getExpressCacheLimit() { return 0; }
}
