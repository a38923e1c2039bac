// Stand-in for the Pangle downloader's DownloadInfoListener.
package com.ss.android.download.api.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadInfoListener {
    public void onDownloadInfoChanged(DownloadInfo downloadInfo) {
    }
}
