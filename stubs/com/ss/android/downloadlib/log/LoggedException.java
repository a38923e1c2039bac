// Stand-in for the Pangle downloader's LoggedException.
package com.ss.android.downloadlib.log;

public class LoggedException {
    public LoggedException(Throwable p0) {
    }

    public LoggedException() {
    }
}
