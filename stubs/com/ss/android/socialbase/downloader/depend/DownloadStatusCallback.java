// Stand-in for the Pangle downloader's DownloadStatusCallback.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadStatusCallback {
    public Object onInstallStarted(DownloadInfo downloadInfo, Object extra) {
        return null;
    }
}
