// Stand-in for the Pangle downloader's DownloadRuntime.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import java.util.concurrent.ExecutorService;

public class DownloadRuntime {
    public static ExecutorService getDefaultExecutor() {
        return null;
    }

    public static void setAppContext(DownloadHandleService p0) {
    }

    public static Object getBackgroundExecutor() {
        return null;
    }

    public static void checkPendingTasks() {
    }
}
