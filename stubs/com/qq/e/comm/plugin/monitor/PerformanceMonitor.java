// Stand-in for the GDT SDK's performance monitor (its samplers are not here).
package com.qq.e.comm.plugin.monitor;

import android.content.Context;

public class PerformanceMonitor {
    private static final PerformanceMonitor INSTANCE = new PerformanceMonitor();
    private volatile Context context;

    public static PerformanceMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
