// Stand-in for the Pangle downloader's app download event config.
package com.ss.android.download.api.download;

public interface DownloadEventConfig {
    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getClickOpenLabel();

    String getStorageDenyLabel();

    String getRefer();

    int getDownloadScene();

    boolean isEnableClickEvent();

    boolean isEnableNoChargeClickEvent();

    boolean isEnableV3Event();

    void setDownloadScene(int p0);

    void setRefer(String p0);
}
