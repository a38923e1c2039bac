// Stand-in for the Pangle ad SDK class AppOpenManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class AppOpenManager {
    public AppOpenManager() {
    }
    public static Object getInstance() { return null; }
}
