// Stand-in for the Pangle ad SDK class AdPolicyConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.policy;

public class AdPolicyConfig {
    public AdPolicyConfig() {
    }
    public int getCheckStrategy(int type) { return 0; }
    public String getConfigUrl() { return null; }
    public String getCustomUserAgent() { return null; }
    public java.util.List<String> getDeepLinks() { return null; }
    // The SDK's default host, which its service addresses are built on: the host and port of the
    // server that the openadsdk.server setting names (this machine by default).
    public String getDefaultUserAgent() { return android.net.Uri.parse(System.getProperty("openadsdk.server", "http://127.0.0.1/")).getEncodedAuthority(); }
    public int getFlagOverride() { return 0; }
    public String getHostWhitelist() { return null; }
    public int getMaxDeepLinks() { return 0; }
    public boolean isDisabled() { return false; }
    public boolean isPackageQueryEnabled() { return false; }
    public boolean isShowAllowed() { return false; }
    public boolean isUnifiedMode() { return false; }
    public boolean shouldClearTaskForScheme(String scheme) { return false; }
}
