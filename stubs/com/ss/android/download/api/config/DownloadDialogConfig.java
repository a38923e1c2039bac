// Stand-in for the Pangle downloader's DownloadDialogConfig.
package com.ss.android.download.api.config;

public class DownloadDialogConfig {
    public long getMinDelay() {
        return 0L;
    }

    public Object onDownloadStart(long adId) {
        return null;
    }

    public boolean handleLowSpace(int downloadFlags, String url, boolean flag, long neededBytes) {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public Object dismiss() {
        return null;
    }

    public Object onCleanStart() {
        return null;
    }

    public Object onDownloadStarted(long adId) {
        return null;
    }

    public boolean isDialogBlocked() {
        return false;
    }

    public Object prepareClean() {
        return null;
    }

    public boolean showSpaceDialog(int downloadId, String url, boolean flag, long neededBytes) {
        return false;
    }
}
