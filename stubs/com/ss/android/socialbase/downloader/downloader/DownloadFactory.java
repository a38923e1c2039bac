// Stand-in for the Pangle downloader's DownloadFactory: starts a new download task.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public class DownloadFactory {
    public static DownloadTask with(Context context) {
        if (Downloader2.getAppContext() == null && context != null) {
            Downloader2.setAppContext(context.getApplicationContext());
        }
        return new DownloadTask();
    }
}
