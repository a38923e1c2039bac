// Stand-in for the Pangle ad SDK class DebugConfig (members from its callers): debug logging is off.
package com.bytedance.sdk.openadsdk.core;

public class DebugConfig {
    private static final DebugConfig INSTANCE = new DebugConfig();

    public DebugConfig() {
    }
    public static DebugConfig getInstance() { return INSTANCE; }
    public boolean isDebugLogEnabled() { return false; }
}
