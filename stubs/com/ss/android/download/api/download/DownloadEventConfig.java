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

    void setRefer(String value);

    int getDownloadScene();

    void setDownloadScene(int value);

    boolean isEnableClickEvent();

    boolean isEnableNoChargeClickEvent();

    boolean isEnableV3Event();
}
