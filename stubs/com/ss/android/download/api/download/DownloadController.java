// Stand-in for the Pangle downloader's app download controller.
package com.ss.android.download.api.download;

import com.ss.android.download.api.config.DownloadMarketInterceptor;

public interface DownloadController {
    int getLinkMode();

    void setLinkMode(int value);

    int getDownloadMode();

    void setDownloadMode(int value);

    boolean isEnableBackDialog();

    boolean isEnableMultipleDownload();

    boolean shouldUseNewWebView();

    boolean enableShowComplianceDialog();

    boolean enableAH();

    boolean enableAM();

    boolean enableNewActivity();

    void setEnableNewActivity(boolean value);

    boolean isAutoDownloadOnCardShow();

    boolean isAddToDownloadManage();

    boolean enableOppoAutoDownload();

    DownloadMarketInterceptor getDownloadMarketInterceptor();
}
