// Stand-in for the Pangle downloader's DownloadDepend.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadDepend {
    public void monitorLogSend(DownloadInfo p0, BaseException p1, int p2) {
    }
}
