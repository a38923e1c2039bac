// Stand-in for the Pangle downloader's DownloadCompleteHandler.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadCompleteHandler {
    public boolean needHandle(DownloadInfo p0) {
        return false;
    }

    public void handle(DownloadInfo p0) {
    }
}
