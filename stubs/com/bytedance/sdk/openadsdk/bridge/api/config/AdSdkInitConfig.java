// Stand-in for the Pangle ad SDK class AdSdkInitConfig (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.config;

public class AdSdkInitConfig {
    public AdSdkInitConfig() {
    }
    public boolean isDebugAllowed() { return false; }
}
