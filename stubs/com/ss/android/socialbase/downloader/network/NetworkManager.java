// Stand-in for the Pangle downloader's NetworkManager.
package com.ss.android.socialbase.downloader.network;

public class NetworkManager {
    public static Object getInstance() {
        return null;
    }
}
