// Stand-in for the Pangle downloader's DownloadShortInfo.
package com.ss.android.download.api.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadShortInfo {
    public void updateFromNewDownloadInfo(DownloadInfo p0) {
    }

    public int status;

    public Object id;

    public Object currentBytes;

    public Object totalBytes;
}
