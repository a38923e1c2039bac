// Stand-in for the EFS APM SDK's NetMetricsManager.
package com.efs.sdk.net.model;

public class NetMetricsManager {
    private static final NetMetricsManager INSTANCE = new NetMetricsManager();

    public static NetMetricsManager getInstance() {
        return INSTANCE;
    }
    public NetMetrics getMetrics(String text) {
        return null;
    }
}
