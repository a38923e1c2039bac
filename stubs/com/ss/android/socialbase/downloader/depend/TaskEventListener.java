// Stand-in for the Pangle downloader's TaskEventListener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public class TaskEventListener {
    public void onTaskStart(DownloadTask p0, int p1) {
    }

    public void onTaskEnd(DownloadTask p0, int p1) {
    }
}
