// Stand-in for the Pangle downloader's DownloadTaskRunner.
package com.ss.android.downloadlib.check;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.utils.PackageUtils2;

public class DownloadTaskRunner {
    // Reports whether the ad's package is installed.
    public void runDownload(AdDownloadInfo info, ResultCallback callback, int delay) {
        callback.onCheckComplete(PackageUtils2.isAdInstalled(info));
    }
}
