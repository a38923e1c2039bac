// Stand-in for the Pangle downloader's RangeTask.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class RangeTask {
    public RangeTask(DownloadInfo p0, PackageNameProbe p1, Range p2) {
    }

    public RangeTask() {
    }

    public RangeResult getResult() {
        return null;
    }
}
