// Stand-in for the Pangle downloader's ErrorReporter.
package com.ss.android.download.api.log;

public interface ErrorReporter {
    void error(Throwable throwable, String message);
}
