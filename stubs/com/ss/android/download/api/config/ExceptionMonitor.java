// Stand-in for the Pangle downloader's reporter of caught exceptions.
package com.ss.android.download.api.config;

public interface ExceptionMonitor {
    void reportException(Throwable throwable, String message);
}
