// Stand-in for the Pangle ad SDK class SettingsManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsManager {
    public SettingsManager() {
    }
    public static Object getInstance() { return null; }
}
