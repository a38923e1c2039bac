// Stand-in for the Pangle ad SDK class AdConfig (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.download.settings;

public class AdConfig {
    public AdConfig() {
    }
    public boolean isUseDefaultPath() { return false; }
}
