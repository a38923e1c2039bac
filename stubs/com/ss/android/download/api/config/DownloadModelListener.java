// Stand-in for the Pangle downloader's DownloadModelListener.
package com.ss.android.download.api.config;

import android.content.Context;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public class DownloadModelListener {
    public Object onInstallCompleted(Context p0, Object p1, Object p2, Object p3, Object p4, int p5) {
        return null;
    }

    public Object onDownloadEvent(Context p0, DownloadModel p1, DownloadController p2, DownloadEventConfig p3, String p4, int p5) {
        return null;
    }
}
