// Stand-in for the GDT SDK's network state manager.
package com.qq.ads.comm.plugin.util;

import java.util.concurrent.atomic.AtomicInteger;

public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();
    private final AtomicInteger quicFailures = new AtomicInteger();
    private volatile boolean started;
    private volatile boolean connected = true;

    public enum NetworkType {
        NONE, WIFI, MOBILE, NET_2G, NET_3G, NET_4G, MOBILE_3G, MOBILE_4G;

        public int getId() {
            return ordinal();
        }
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean start) {
        started = start;
    }

    /**
     * The network counts as up until the host reports otherwise through setConnected.
     */
    public boolean isAvailable() {
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * The type code of the network in use (Wi-Fi while connected); the url does not change it.
     */
    public int queryNetworkType(String url) {
        return connected ? NetworkType.WIFI.getId() : NetworkType.NONE.getId();
    }

    public boolean isTestMode() {
        return false;
    }

    /**
     * QUIC is not shipped here, so it is never switched on.
     */
    public boolean isEnabled() {
        return false;
    }

    public void onQuicSuccess(NetworkType networkType) {
        quicFailures.set(0);
    }

    public void onQuicFailure(NetworkType networkType, int attemptCount) {
        quicFailures.incrementAndGet();
    }

    public int getSpeedLevel(NetworkType networkType, int bizId) {
        return isFastNetwork(networkType) ? 1 : 0;
    }

    public boolean isFastNetwork(NetworkType networkType) {
        return networkType == NetworkType.WIFI || networkType == NetworkType.NET_4G
                || networkType == NetworkType.MOBILE_4G;
    }
}
