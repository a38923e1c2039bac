// Stand-in for the Pangle downloader's InstallCheckTask.
package com.ss.android.downloadlib.click;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

public class InstallCheckTask implements ForegroundMonitor.ForegroundListener {
    public AdDownloadInfo info;

    public long startTime;

    public InstallCallback callback;

    public InstallCheckTask(AdDownloadInfo info, long startTime, InstallCallback callback) {
        this.info = info;
        this.startTime = startTime;
        this.callback = callback;
    }

    public InstallCheckTask() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground() {
        ForegroundMonitor.getInstance().removeListener(this);
        new InstallCheckRunnable(this).run();
    }
}
