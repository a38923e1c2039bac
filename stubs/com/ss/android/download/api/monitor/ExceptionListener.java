// Stand-in for the Pangle downloader's ExceptionListener.
package com.ss.android.download.api.monitor;

public interface ExceptionListener {
    void onException(Throwable throwable, String message);

    default Object reportException(Exception p0, String p1) {
        onException(p0, p1);
        return null;
    }
}
