// Stand-in for the Pangle downloader's MonitoredHttpConnection.
package com.ss.android.socialbase.downloader.network;

public class MonitoredHttpConnection {
    public Object reportError(Throwable p0) {
        return null;
    }
}
