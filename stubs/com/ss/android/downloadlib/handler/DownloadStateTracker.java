// Stand-in for the Pangle downloader's DownloadStateTracker.
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class DownloadStateTracker {
    private static final DownloadStateTracker INSTANCE = new DownloadStateTracker();

    public static DownloadStateTracker getInstance() {
        return INSTANCE;
    }

    public Object prepareDownload(AdDownloadInfo adDownloadInfo) {
        return null;
    }

    public Object onDownloadRequested(AdDownloadInfo adDownloadInfo) {
        return null;
    }
}
