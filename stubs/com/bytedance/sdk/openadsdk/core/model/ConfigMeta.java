// Stand-in for the Pangle ad SDK class ConfigMeta (members from its callers).
package com.bytedance.sdk.openadsdk.core.model;

public class ConfigMeta {
    public ConfigMeta() {
    }
    public String getConfigKey() { return null; }
    public String getConfigVersion() { return null; }
    public boolean isEnabled() { return false; }
}
