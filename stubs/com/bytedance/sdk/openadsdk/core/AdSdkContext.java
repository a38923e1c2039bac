// Stand-in for the Pangle ad SDK class AdSdkContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdSdkContext {
    public AdSdkContext() {
    }
    public static Object get() { return null; }
    public static Object getAdEventDispatcher() { return null; }
    public static Object getAdManager() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks getAdNetwork() { return null; }
    public static Object getApi() { return null; }
    public static com.bytedance.sdk.openadsdk.core.adconfig.Config getConfig() { return null; }
    public static com.bytedance.sdk.openadsdk.core.model.ConfigMeta getConfigMeta() { return null; }
    public static android.content.Context getContext() { return null; }
    public static Object getInstance() { return null; }
    public static Object getNetApi() { return null; }
    public static com.bytedance.sdk.openadsdk.core.policy.AdPolicyConfig getPolicy() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdPolicyConfig getPolicyConfig() { return null; }
    public static Object getSdkState() { return null; }
    public static int getService(int p0) { return 0; }
    public static Object getSettings() { return null; }
    public static void setContext(android.content.Context p0) {}
}
