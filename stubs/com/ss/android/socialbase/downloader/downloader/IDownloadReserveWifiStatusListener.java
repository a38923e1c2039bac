// Stand-in for the Pangle downloader's IDownloadReserveWifiStatusListener.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class IDownloadReserveWifiStatusListener {
    public void onStatusChanged(DownloadInfo downloadInfo, int oldStatus, int newStatus) {
    }
}
