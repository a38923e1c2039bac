// Stand-in for the Pangle downloader's DownloadDialogConfig.
package com.ss.android.download.api.config;

public class DownloadDialogConfig {
    public long getMinDelay() {
        return 0L;
    }

    public Object onDownloadStart(long p0) {
        return null;
    }

    public boolean handleLowSpace(int p0, String p1, boolean p2, long p3) {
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

    public Object onDownloadStarted(long p0) {
        return null;
    }

    public boolean isDialogBlocked() {
        return false;
    }

    public Object prepareClean() {
        return null;
    }

    public boolean showSpaceDialog(int p0, String p1, boolean p2, long p3) {
        return false;
    }
}
