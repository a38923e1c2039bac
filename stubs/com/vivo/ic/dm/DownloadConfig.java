// Stand-in for the vivo download manager's configuration and its builder.
package com.vivo.ic.dm;

public class DownloadConfig {

    public interface DataReportListener {
        void onReport(String event, String data);
    }

    private final String downloadDir;
    private final int concurrentNum;
    private final boolean autoStartDownload;
    private final DataReportListener dataReportListener;

    private DownloadConfig(Builder builder) {
        this.downloadDir = builder.downloadDir;
        this.concurrentNum = builder.concurrentNum;
        this.autoStartDownload = builder.autoStartDownload;
        this.dataReportListener = builder.dataReportListener;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public int getConcurrentNum() {
        return concurrentNum;
    }

    public boolean isAutoStartDownload() {
        return autoStartDownload;
    }

    public DataReportListener getDataReportListener() {
        return dataReportListener;
    }

    public static class Builder {
        private final String downloadDir;
        private int concurrentNum = 1;
        private boolean autoStartDownload = true;
        private DataReportListener dataReportListener;

        public Builder(String downloadDir) {
            this.downloadDir = downloadDir;
        }

        public Builder setConcurrentNum(int concurrentNum) {
            this.concurrentNum = concurrentNum;
            return this;
        }

        public Builder setAllowDownloadInMobile(boolean allow) {
            return this;
        }

        public Builder setAutoStartDownload(boolean autoStartDownload) {
            this.autoStartDownload = autoStartDownload;
            return this;
        }

        public Builder setDetect(boolean detect) {
            return this;
        }

        public Builder setDownloadProgressGapMs(int gapMs) {
            return this;
        }

        public Builder setCoreSize(int coreSize) {
            return this;
        }

        public Builder setDataReportListener(DataReportListener listener) {
            this.dataReportListener = listener;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
