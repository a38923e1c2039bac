// Stand-in for the Pangle ad SDK class AdConfig (members from its callers).
package com.bytedance.sdk.openadsdk.model.remote.config;

public class AdConfig {
    public AdConfig() {
    }
    public String getUserAgent() { return null; }
    private boolean useDefaultPath = true;
    public boolean isUseDefaultPath() { return useDefaultPath; }
}
