// Stand-in for the Pangle downloader's DownloadRuntime.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import java.util.concurrent.ExecutorService;

public class DownloadRuntime {
    public static ExecutorService getDefaultExecutor() {
        return Downloader2.getDefaultExecutor();
    }

    public static void setAppContext(DownloadHandleService service) {
    }

    public static ExecutorService getBackgroundExecutor() {
        return Downloader2.getDefaultExecutor();
    }

    public static void checkPendingTasks() {
    }
}
