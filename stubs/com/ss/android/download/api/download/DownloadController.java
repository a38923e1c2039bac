// Stand-in for the Pangle downloader's DownloadController.
package com.ss.android.download.api.download;

public class DownloadController {
    public boolean enableShowComplianceDialog() {
        return false;
    }

    public void setDownloadMode(int p0) {
    }

    public Object setLinkMode(int p0) {
        return null;
    }

    public Object setEnableNewActivity(boolean p0) {
        return null;
    }

    public boolean enableNewActivity() {
        return false;
    }

    public boolean isAutoDownloadOnCardShow() {
        return false;
    }

    public boolean isEnableBackDialog() {
        return false;
    }

    public Object getLinkMode() {
        return null;
    }

    public int getDownloadMode() {
        return null;
    }

    public boolean enableAH() {
        return false;
    }

    public boolean enableAM() {
        return false;
    }
}
