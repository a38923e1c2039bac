// Stand-in for the Pangle downloader's DownloadInfoHolder.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadInfoHolder {
    public boolean tryHandle(DownloadInfo p0) {
        return false;
    }

    public boolean tryInstall(DownloadInfo p0) {
        return false;
    }

    public boolean tryDelete(DownloadInfo p0) {
        return false;
    }
}
