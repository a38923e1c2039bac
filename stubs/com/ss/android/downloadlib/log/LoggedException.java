// Stand-in for the Pangle downloader's unchecked wrapper of a logged error.
package com.ss.android.downloadlib.log;

public class LoggedException extends RuntimeException {
    public LoggedException(Throwable cause) {
        super(cause);
    }
}
