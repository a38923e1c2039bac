// Stand-in for the Pangle downloader's BaseDownloadTaskManager.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.looper.DownloadTaskRunnable;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.List;

public class BaseDownloadTaskManager {
    public void onTaskDeleted(int downloadId) {
    }

    public boolean isTaskRunning(int downloadId) {
        return false;
    }

    public DownloadTaskRunnable getTaskHandler(int downloadId) {
        return null;
    }

    public void onDownloadEvent(DownloadTaskRunnable runnable) {
    }

    public void onTaskAdded(int downloadId, DownloadTask downloadTask) {
    }

    public List<Integer> getAllTaskIds() {
        return null;
    }

    public void onThrottleChanged(int downloadId, long newTimestamp) {
    }
}
