// Stand-in for the Pangle downloader's DownloadTaskRunnable: hands on to the download runnable lb.z.
package com.ss.android.socialbase.downloader.looper;

import android.os.Handler;

import com.ss.android.socialbase.downloader.lb.z;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.concurrent.Future;

public class DownloadTaskRunnable extends z {
    public DownloadTaskRunnable(DownloadTask task, Handler handler) {
        super(task, handler);
    }

    public boolean isRunning() {
        return it();
    }

    public void cancel() {
        f();
    }

    public void markStart() {
        ln();
    }

    public int getDownloadId() {
        return ci();
    }

    public DownloadTask getDownloadTask() {
        return z();
    }

    public Future getFuture() {
        return x();
    }

    public void setFuture(Future future) {
        u(future);
    }

    public void pause() {
        u();
    }

    public void setProgress(long bytes) {
        z(bytes);
    }
}
