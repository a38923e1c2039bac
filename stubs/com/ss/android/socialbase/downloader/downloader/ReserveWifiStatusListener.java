// Stand-in for the Pangle downloader's ReserveWifiStatusListener.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class ReserveWifiStatusListener {
    public void onStatusChanged(DownloadInfo p0, int p1, int p2) {
    }
}
