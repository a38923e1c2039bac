// Stand-in for the Pangle downloader's DownloadTaskRunnable.
package com.ss.android.socialbase.downloader.looper;

import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.concurrent.Future;

public class DownloadTaskRunnable {
    public boolean isRunning() {
        return false;
    }

    public void cancel() {
    }

    public void markStart() {
    }

    public Object getDownloadId() {
        return null;
    }

    public DownloadTask getDownloadTask() {
        return null;
    }

    public Future getFuture() {
        return null;
    }

    public void pause() {
    }

    public void setProgress(long p0) {
    }
}
