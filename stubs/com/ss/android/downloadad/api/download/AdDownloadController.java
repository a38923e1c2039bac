// Stand-in for the Pangle downloader's ad download controller: the click-time options of one download and their builder.
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.config.DownloadMarketInterceptor;
import com.ss.android.download.api.download.DownloadController;

public class AdDownloadController implements DownloadController {
    int linkMode;
    int downloadMode;
    boolean enableBackDialog;
    boolean enableMultipleDownload;
    boolean useNewWebView;
    boolean enableComplianceDialog;
    boolean enableAH;
    boolean enableAM;
    boolean enableNewActivity;
    boolean autoDownloadOnCardShow;
    boolean addToDownloadManage;
    boolean enableOppoAutoDownload;
    DownloadMarketInterceptor downloadMarketInterceptor;

    @Override
    public int getLinkMode() {
        return linkMode;
    }

    @Override
    public void setLinkMode(int value) {
        this.linkMode = value;
    }

    @Override
    public int getDownloadMode() {
        return downloadMode;
    }

    @Override
    public void setDownloadMode(int value) {
        this.downloadMode = value;
    }

    @Override
    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    @Override
    public boolean isEnableMultipleDownload() {
        return enableMultipleDownload;
    }

    @Override
    public boolean shouldUseNewWebView() {
        return useNewWebView;
    }

    @Override
    public boolean enableShowComplianceDialog() {
        return enableComplianceDialog;
    }

    @Override
    public boolean enableAH() {
        return enableAH;
    }

    @Override
    public boolean enableAM() {
        return enableAM;
    }

    @Override
    public boolean enableNewActivity() {
        return enableNewActivity;
    }

    @Override
    public void setEnableNewActivity(boolean value) {
        this.enableNewActivity = value;
    }

    @Override
    public boolean isAutoDownloadOnCardShow() {
        return autoDownloadOnCardShow;
    }

    @Override
    public boolean isAddToDownloadManage() {
        return addToDownloadManage;
    }

    @Override
    public boolean enableOppoAutoDownload() {
        return enableOppoAutoDownload;
    }

    @Override
    public DownloadMarketInterceptor getDownloadMarketInterceptor() {
        return downloadMarketInterceptor;
    }

    public void setEnableOppoAutoDownload(boolean value) {
        this.enableOppoAutoDownload = value;
    }

    public void setDownloadMarketInterceptor(DownloadMarketInterceptor value) {
        this.downloadMarketInterceptor = value;
    }

    public static class Builder {
        private final AdDownloadController target = new AdDownloadController();

        public Builder setLinkMode(int value) {
            target.linkMode = value;
            return this;
        }

        public Builder setDownloadMode(int value) {
            target.downloadMode = value;
            return this;
        }

        public Builder setIsEnableBackDialog(boolean value) {
            target.enableBackDialog = value;
            return this;
        }

        public Builder setIsEnableMultipleDownload(boolean value) {
            target.enableMultipleDownload = value;
            return this;
        }

        public Builder setShouldUseNewWebView(boolean value) {
            target.useNewWebView = value;
            return this;
        }

        public Builder setEnableShowComplianceDialog(boolean value) {
            target.enableComplianceDialog = value;
            return this;
        }

        public Builder setEnableAH(boolean value) {
            target.enableAH = value;
            return this;
        }

        public Builder setEnableAM(boolean value) {
            target.enableAM = value;
            return this;
        }

        public Builder setEnableNewActivity(boolean value) {
            target.enableNewActivity = value;
            return this;
        }

        public Builder setIsAutoDownloadOnCardShow(boolean value) {
            target.autoDownloadOnCardShow = value;
            return this;
        }

        public Builder setIsAddToDownloadManage(boolean value) {
            target.addToDownloadManage = value;
            return this;
        }

        public Builder setEnableOppoAutoDownload(boolean value) {
            target.enableOppoAutoDownload = value;
            return this;
        }

        public Builder setDownloadMarketInterceptor(DownloadMarketInterceptor value) {
            target.downloadMarketInterceptor = value;
            return this;
        }

        public AdDownloadController build() {
            return target;
        }
    }
}
