// Stand-in for the Pangle downloader's MainThreadHandler.
package com.ss.android.socialbase.downloader.looper;

import android.os.Looper;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager2;

public class MainThreadHandler {
    public static class TaskMessageCallback {
    }

    public MainThreadHandler(Looper p0, DownloadTaskManager2 p1) {
    }

    public MainThreadHandler() {
    }

    public Object post(Runnable p0) {
        return null;
    }
}
