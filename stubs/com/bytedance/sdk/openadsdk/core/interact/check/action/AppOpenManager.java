// Stand-in for the Pangle ad SDK class AppOpenManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    public AppOpenManager() {
    }
    public static AppOpenManager getInstance() { return INSTANCE; }
    public Object getFlag() { return null; }
    public boolean isVersionLow() { return false; }
}
