// Stand-in for the Pangle downloader's ErrorMonitor.
package com.ss.android.downloadlib.monitor;

public class ErrorMonitor {
    public static Object getInstance() {
        return null;
    }
}
