// Stand-in for the GDT SDK's per-host network settings (timeouts, cellular binding, config version).
package com.qq.e.comm.plugin.network;

import android.net.Network;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class HostConfigManager {
    public static final String TAG = "HostConfigManager";
    private static final HostConfigManager INSTANCE = new HostConfigManager();
    private final Map<String, Pair<Integer, Integer>> ranges = new ConcurrentHashMap<>();
    private final AtomicInteger connectionId = new AtomicInteger();
    private volatile boolean started;

    public static HostConfigManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void flush() {
        ranges.clear();
    }

    public boolean isFeatureEnabled() {
        return started;
    }

    /**
     * No cellular network is bound here, so requests use the default network.
     */
    public Network getCellularNetwork() {
        return null;
    }

    /**
     * Connect and read timeouts configured for the key, or null when none are.
     */
    public Pair<Integer, Integer> getRange(String key) {
        return key == null ? null : ranges.get(key);
    }

    public Pair<Integer, Integer> getTimeout(String host) {
        return getRange(host);
    }

    public void putRange(String key, int connectTimeout, int readTimeout) {
        ranges.put(key, new Pair<>(connectTimeout, readTimeout));
    }

    public int getConfigVersion() {
        return 0;
    }

    public int getConnectionId() {
        return connectionId.incrementAndGet();
    }
}
