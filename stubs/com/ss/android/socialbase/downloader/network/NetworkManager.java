// Stand-in for the Pangle downloader's NetworkManager: hands on to the SDK's own network quality monitor.
package com.ss.android.socialbase.downloader.network;

public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public NetworkQuality getQuality() {
        return new NetworkQuality(NetworkQualityMonitor.getInstance().getNetworkLevel());
    }
}
