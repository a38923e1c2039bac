// Stand-in for the Pangle downloader's NetworkQuality.
package com.ss.android.socialbase.downloader.network;

public class NetworkQuality {
    public Object name() {
        return null;
    }
}
