// Stand-in for the Pangle downloader's DownloadChecker.
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class DownloadChecker {
    public void checkDownloads(List<DownloadInfo> downloads) {
    }

    public void onResumeResult(DownloadInfo downloadInfo, boolean resumed) {
    }
}
