// Stand-in for the Pangle downloader's ExceptionListener.
package com.ss.android.download.api.monitor;

public interface ExceptionListener {
    void onException(Throwable throwable, String message);

    default Object reportException(Exception exception, String message) {
        onException(exception, message);
        return null;
    }
}
