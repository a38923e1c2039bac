// Stand-in for the Pangle downloader's DownloadEventConfig.
package com.ss.android.download.api.download;

public class DownloadEventConfig {
    public void setDownloadScene(int p0) {
    }

    public int getDownloadScene() {
        return 0;
    }

    public String getClickButtonTag() {
        return null;
    }

    public String getRefer() {
        return null;
    }

    public boolean isEnableV3Event() {
        return false;
    }

    public Object getClickItemTag() {
        return null;
    }
}
