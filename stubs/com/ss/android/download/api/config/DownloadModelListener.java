// Stand-in for the Pangle downloader's DownloadModelListener.
package com.ss.android.download.api.config;

import android.content.Context;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public class DownloadModelListener {
    public Object onInstallCompleted(Context context, Object model, Object controller, Object eventConfig, Object extra, int status) {
        return null;
    }

    public Object onDownloadEvent(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig, String packageName, int type) {
        return null;
    }
}
