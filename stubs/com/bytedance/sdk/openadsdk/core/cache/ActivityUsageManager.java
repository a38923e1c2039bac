// Stand-in for the Pangle ad SDK class ActivityUsageManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class ActivityUsageManager {
    private static final ActivityUsageManager INSTANCE = new ActivityUsageManager();
    public ActivityUsageManager() {
    }
    public static ActivityUsageManager getInstance() { return INSTANCE; }
    public void clear() {}
    public void onActivityPaused(String className) {}
    public void onActivityResumed(String className) {}
}
