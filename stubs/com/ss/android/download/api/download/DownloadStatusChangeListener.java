// Stand-in for the Pangle downloader's DownloadStatusChangeListener.
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

public class DownloadStatusChangeListener {
    public void onIdle() {
    }

    public void onInstalled(DownloadShortInfo p0) {
    }

    public void onDownloadStart(DownloadModel p0, DownloadController p1) {
    }

    public void onDownloadFailed(DownloadShortInfo p0) {
    }

    public void onDownloadFinished(DownloadShortInfo p0) {
    }
}
