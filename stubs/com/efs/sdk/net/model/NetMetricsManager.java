// Stand-in for the EFS APM SDK's per-URL store of network metrics.
package com.efs.sdk.net.model;

import java.util.concurrent.ConcurrentHashMap;

public class NetMetricsManager {
    private static final NetMetricsManager INSTANCE = new NetMetricsManager();
    private final ConcurrentHashMap<String, NetMetrics> metrics = new ConcurrentHashMap<String, NetMetrics>();

    public static NetMetricsManager getInstance() {
        return INSTANCE;
    }

    /** The record for the URL, created on first use. */
    public NetMetrics getMetrics(String url) {
        NetMetrics created = new NetMetrics();
        NetMetrics existing = metrics.putIfAbsent(url, created);
        return existing != null ? existing : created;
    }

    public NetMetrics remove(String url) {
        return metrics.remove(url);
    }
}
