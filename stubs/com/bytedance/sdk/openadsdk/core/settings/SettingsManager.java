// Stand-in for the Pangle ad SDK class SettingsManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    public SettingsManager() {
    }
    public static SettingsManager getInstance() { return INSTANCE; }
    // No server settings here: no flag bit is set.
    public int getFlags() { return 0; }
}
