// Stand-in for the Pangle downloader's WorkerThread.
package com.ss.android.socialbase.downloader.looper;

public class WorkerThread {
    public WorkerThread(String p0) {
    }

    public WorkerThread() {
    }

    public void start() {
    }

    public void quit() {
    }

    public Object postDelayed(Runnable p0, long p1) {
        return null;
    }

    public Object post(Runnable p0) {
        return null;
    }
}
