// Stand-in for the Pangle ad SDK class ConfigStore (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    public ConfigStore() {
    }
    public static ConfigStore getInstance() { return INSTANCE; }
    public boolean shouldApply(int accConf) { return false; }
    public void clear() {}
    public boolean isEnabled() { return false; }
    public boolean accelerate() { return false; }
}
