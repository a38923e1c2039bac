// Stand-in for the Pangle downloader's AbsDownloadListener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class AbsDownloadListener extends u {
    public void logDownloadInfo(DownloadInfo downloadInfo) {
    }
}
