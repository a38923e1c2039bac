// Stand-in for the Pangle downloader's ErrorMonitor.
package com.ss.android.downloadlib.monitor;

public class ErrorMonitor {
    private static final ErrorMonitor INSTANCE = new ErrorMonitor();

    public static ErrorMonitor getInstance() {
        return INSTANCE;
    }

    public Object report(String p0) {
        return null;
    }

    public Object check(boolean p0, String p1) {
        return null;
    }

    public Object logError(Exception p0, String p1) {
        return null;
    }

    public Object warn(String p0) {
        return null;
    }
}
