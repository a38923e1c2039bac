// Stand-in for the Pangle downloader's DownloadResumeListener.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface DownloadResumeListener {
    void onDownloadsChanged(List<DownloadInfo> downloads, int source);

    List<String> getNotificationPackages();
}
