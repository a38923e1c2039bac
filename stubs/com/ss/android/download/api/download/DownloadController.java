// Stand-in for the Pangle downloader's app download controller.
package com.ss.android.download.api.download;

public interface DownloadController {
    int getLinkMode();

    int getDownloadMode();

    boolean isEnableBackDialog();

    boolean isEnableMultipleDownload();

    boolean shouldUseNewWebView();

    boolean enableShowComplianceDialog();

    boolean enableAH();

    boolean enableAM();

    boolean enableNewActivity();

    boolean isAutoDownloadOnCardShow();

    boolean isAddToDownloadManage();

    boolean enableOppoAutoDownload();

    Object getDownloadMarketInterceptor();

    void setDownloadMode(int p0);

    Object setLinkMode(int p0);

    Object setEnableNewActivity(boolean p0);
}
