// Stand-in for the Pangle downloader's NetworkQuality: the level the quality monitor measured.
package com.ss.android.socialbase.downloader.network;

public class NetworkQuality {
    private final ConnectionType level;

    public NetworkQuality(ConnectionType level) {
        this.level = level;
    }

    public Object name() {
        return level.name();
    }
}
