// Stand-in for the Pangle downloader's listener told when a download waiting for Wi-Fi changes state.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ReserveWifiStatusListener {
    void onStatusChanged(DownloadInfo info, int oldStatus, int newStatus);
}
