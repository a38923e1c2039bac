// Stand-in for the Pangle downloader's DownloadInfoHolder.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadInfoHolder {
    public boolean tryHandle(DownloadInfo downloadInfo) {
        return false;
    }

    public boolean tryInstall(DownloadInfo downloadInfo) {
        return false;
    }

    public boolean tryDelete(DownloadInfo downloadInfo) {
        return false;
    }
}
