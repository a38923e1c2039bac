// Stand-in for the Pangle ad SDK class AdPolicyConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.policy;

public class AdPolicyConfig {
    public AdPolicyConfig() {
    }
    public int getCheckStrategy(int p0) { return 0; }
    public String getConfigUrl() { return null; }
    public String getCustomUserAgent() { return null; }
    public java.util.List<String> getDeepLinks() { return null; }
    public String getDefaultUserAgent() { return null; }
    public int getFlagOverride() { return 0; }
    public String getHostWhitelist() { return null; }
    public int getMaxDeepLinks() { return 0; }
    public boolean isDisabled() { return false; }
    public boolean isPackageQueryEnabled() { return false; }
    public boolean isShowAllowed() { return false; }
    public boolean isUnifiedMode() { return false; }
    public boolean shouldClearTaskForScheme(String p0) { return false; }
}
