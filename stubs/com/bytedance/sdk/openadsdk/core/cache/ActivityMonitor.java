// Stand-in for the Pangle ad SDK class ActivityMonitor (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class ActivityMonitor {
    public ActivityMonitor() {
    }
    public void register(android.app.Activity activity, Runnable callback) {}
}
