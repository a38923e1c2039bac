// Stand-in for the Pangle ad SDK class SdkRuntime (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.cache.ActivityLifecycleTracker;

public class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();
    private volatile boolean splashDone;
    private ActivityLifecycleTracker lifecycleTracker;

    public SdkRuntime() {
    }
    public static SdkRuntime getInstance() { return INSTANCE; }
    public void setSplashDone(boolean splashDone) { this.splashDone = splashDone; }
    // The tracker registered with the application, or a fresh one while none is.
    public synchronized ActivityLifecycleTracker getLifecycleTracker() {
        ActivityLifecycleTracker tracker = AdConfigHolder.getInstance().getActivityTracker();
        if (tracker != null) {
            return tracker;
        }
        if (lifecycleTracker == null) {
            lifecycleTracker = new ActivityLifecycleTracker();
        }
        return lifecycleTracker;
    }
}
