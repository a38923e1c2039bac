// Stand-in for the Pangle downloader's ExceptionListener.
package com.ss.android.download.api.monitor;

public interface ExceptionListener {
    void onException(Throwable throwable, String message);

    Object reportException(Exception p0, String p1);
}
