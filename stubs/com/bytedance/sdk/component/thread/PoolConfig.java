// Stand-in for the Pangle SDK's thread pool settings.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class PoolConfig {
    public static final PoolConfig INSTANCE = new PoolConfig();

    private volatile boolean optimizeEnabled;
    private volatile int features;
    private volatile long retryDelayMillis = 1000;
    private ScheduledExecutorService scheduler;

    public boolean isOptimizeEnabled() {
        return optimizeEnabled;
    }

    public void setOptimizeEnabled(boolean enabled) {
        optimizeEnabled = enabled;
    }

    public boolean isFeatureEnabled(int feature) {
        return (features & feature) != 0;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    public synchronized ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduler;
    }
}
