// Stand-in for the Pangle ad SDK class DebugConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DebugConfig {
    public DebugConfig() {
    }
    public static Object getInstance() { return null; }
}
