// Stand-in for the GDT SDK's download job contract.
package com.qq.e.comm.plugin.download;

import java.util.Map;

public interface Downloadable {
    String getErrorMessage();

    void setProgressListener(DownloadConfig2 listener);

    int getStatus();

    Map<String, Object> getExtras();

    void cancel();

    long getTotalLength();

    Map<String, Object> getExtrasMap();

    long getDownloadTime();

    boolean start();

    String getContentType();

    int getThreadCount();

    long getDownloadedLength();

    void pause();

    /**
     * These downloads carry no request id of their own.
     */
    default int getRequestId() {
        return 0;
    }
}
