// Stand-in for the GDT SDK's segment download task contract.
package com.qq.e.comm.plugin.download;

public interface DownloadTask3 {
    int download(ProgressListener listener);

    String getErrorMessage();

    int getStatus();

    void pause();
}
