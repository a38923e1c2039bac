// Stand-in for the Pangle downloader's DownloadStatusMonitor.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadStatusMonitor {
    void onDownloadStatus(DownloadInfo downloadInfo, int code, int value);
}
