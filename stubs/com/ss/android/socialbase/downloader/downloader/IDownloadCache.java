// Stand-in for the Pangle downloader's IDownloadCache.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class IDownloadCache {
    public void syncDownloadInfos(List<DownloadInfo> p0, int p1) {
    }
}
