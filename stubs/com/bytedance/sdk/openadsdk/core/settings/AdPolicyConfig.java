// Stand-in for the Pangle ad SDK class AdPolicyConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdPolicyConfig {
    public AdPolicyConfig() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.ApiResponse getApiResponse() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.LiveSettings getLiveSettings() { return null; }
    public boolean isLiveEnabled() { return false; }
}
