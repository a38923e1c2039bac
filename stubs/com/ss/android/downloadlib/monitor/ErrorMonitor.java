// Stand-in for the Pangle downloader's ErrorMonitor.
package com.ss.android.downloadlib.monitor;

public class ErrorMonitor {
    private static final ErrorMonitor INSTANCE = new ErrorMonitor();

    public static ErrorMonitor getInstance() {
        return INSTANCE;
    }

    public Object report(String message) {
        return null;
    }

    public Object check(boolean condition, String message) {
        return null;
    }

    public Object logError(Exception exception, String message) {
        return null;
    }

    public Object warn(String message) {
        return null;
    }
}
