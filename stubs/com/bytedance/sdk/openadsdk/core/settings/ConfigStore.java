// Stand-in for the Pangle ad SDK class ConfigStore (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class ConfigStore {
    public ConfigStore() {
    }
    public static Object getInstance() { return null; }
}
