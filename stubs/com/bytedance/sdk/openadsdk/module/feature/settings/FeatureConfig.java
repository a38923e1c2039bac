// Stand-in for the Pangle ad SDK class FeatureConfig (members from its callers).
package com.bytedance.sdk.openadsdk.module.feature.settings;

public class FeatureConfig {
    public FeatureConfig() {
    }
    public boolean isEnabled() { return false; }
}
