// Stand-in for the Pangle downloader's TaskEventListener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public class TaskEventListener {
    public void onTaskStart(DownloadTask task, int type) {
    }

    public void onTaskEnd(DownloadTask task, int type) {
    }
}
