// Stand-in for the Pangle downloader's TaskRunner.
package com.ss.android.downloadlib.utils;

import com.ss.android.downloadlib.addownload.compliance.DeepLinkWorker;

public class TaskRunner {
    public static class Task {
    }

    public static Object run(DeepLinkWorker p0, String p1) {
        return null;
    }
}
