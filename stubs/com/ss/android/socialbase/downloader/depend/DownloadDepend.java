// Stand-in for the Pangle downloader's DownloadDepend.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadDepend {
    public void monitorLogSend(DownloadInfo downloadInfo, BaseException exception, int status) {
    }
}
