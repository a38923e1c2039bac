// Stand-in for the Pangle downloader's connection that is told of read errors.
package com.ss.android.socialbase.downloader.network;

public interface MonitoredHttpConnection {
    void reportError(Throwable error);
}
