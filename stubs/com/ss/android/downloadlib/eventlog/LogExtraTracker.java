// Stand-in for the Pangle downloader's LogExtraTracker.
package com.ss.android.downloadlib.eventlog;

public class LogExtraTracker {
    public static LogExtraTracker getInstance() {
        return null;
    }
}
