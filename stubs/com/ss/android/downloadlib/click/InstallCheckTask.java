// Stand-in for the Pangle downloader's InstallCheckTask.
package com.ss.android.downloadlib.click;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class InstallCheckTask {
    public Object info;

    public Object startTime;

    public Object callback;

    public InstallCheckTask(AdDownloadInfo p0, long p1, InstallCallback p2) {
    }

    public InstallCheckTask() {
    }
}
