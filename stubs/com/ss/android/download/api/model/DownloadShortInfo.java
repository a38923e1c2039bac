// Stand-in for the Pangle downloader's short download state: id, status and byte counts.
package com.ss.android.download.api.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadShortInfo {
    public long id;
    public int status;
    public long currentBytes;
    public long totalBytes;
    public String fileName;
    public int failStatus;
    public String extra;
    public boolean onlyWifi;

    public void updateFromNewDownloadInfo(DownloadInfo info) {
        id = info.getId();
        status = info.getStatus();
        currentBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
        fileName = info.getTargetFilePath();
        extra = info.getExtra();
        onlyWifi = info.isOnlyWifi();
    }
}
