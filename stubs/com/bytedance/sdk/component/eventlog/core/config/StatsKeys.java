// Stand-in for the Pangle SDK's StatsKeys.
package com.bytedance.sdk.component.eventlog.core.config;

public class StatsKeys implements com.bytedance.sdk.component.cache.api.LoadListener {
    private Object queue;

    private com.bytedance.sdk.component.net.exec.retry.PackageNameProbe probe;

    public static Object ReportContext;

    public static final int SAVE_ERROR = 1;

    public boolean connected;

    public boolean metered;

    public static Object reportExtra;

    public static Object reportValue;

    public Object retryPending;

    public Object throttled;

    public StatsKeys(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
    }

    public StatsKeys() {
    }

    public void bindHandler(android.os.Handler a0) {
    }

    public void bindName(int a0) {
    }

    public com.bytedance.sdk.component.net.exec.retry.PackageNameProbe getProbe() {
        return probe;
    }

    public Object getQueue() {
        return queue;
    }

    public void reset() {
    }
}
