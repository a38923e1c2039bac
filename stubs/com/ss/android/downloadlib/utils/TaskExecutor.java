// Stand-in for the Pangle downloader's TaskExecutor.
package com.ss.android.downloadlib.utils;

import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;

public class TaskExecutor {
    public static Object executeTask(AdDownloadHandlerImpl.QueryInfoTask task, String[] params) {
        return null;
    }
}
