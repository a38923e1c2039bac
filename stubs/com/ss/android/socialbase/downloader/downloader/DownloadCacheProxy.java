// Stand-in for the Pangle downloader's DownloadCacheProxy.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadCacheProxy {
    public void updateDownloadInfo(DownloadInfo p0) {
    }
}
