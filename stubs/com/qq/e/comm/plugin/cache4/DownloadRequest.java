// Stand-in for the GDT SDK's cached download request (url, target file and download options).
package com.qq.e.comm.plugin.cache4;

import com.qq.e.comm.plugin.storage.ReportInfo;

import java.io.File;

public class DownloadRequest {
    private String url;
    private File dir;
    private String fileName;
    private String posId;
    private String extras;
    private double ratio = 1.0D;
    private boolean multiThread;
    private boolean reportEnabled;
    private boolean streaming;
    private boolean serial;
    private boolean resumable = true;
    private boolean cacheEnabled = true;
    private boolean notifyEnabled;
    private boolean wifiOnly;
    private boolean force;
    private boolean verify;
    private String key;
    private ReportInfo reportInfo;
    private boolean fullDownload;
    private String hash;
    private String strategy;

    public String getUrl() {
        return url;
    }

    /**
     * Requests for the same key (the url unless one is set) share one cached task.
     */
    public String getKey() {
        return key != null ? key : url;
    }

    public boolean isForce() {
        return force;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public File getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPosId() {
        return posId;
    }

    public String getExtras() {
        return extras;
    }

    public double getRatio() {
        return ratio;
    }

    public boolean isMultiThread() {
        return multiThread;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isVerify() {
        return verify;
    }

    public boolean isSerial() {
        return serial;
    }

    public static class DownloadRequestBuilder {
        private final DownloadRequest request = new DownloadRequest();

        public DownloadRequestBuilder setUrl(String url) {
            request.url = url;
            return this;
        }

        public DownloadRequestBuilder setDirectory(File dir) {
            request.dir = dir;
            return this;
        }

        public DownloadRequestBuilder setDir(File dir) {
            return setDirectory(dir);
        }

        public DownloadRequestBuilder setForce(boolean force) {
            request.force = force;
            return this;
        }

        public DownloadRequestBuilder setKey(String key) {
            request.key = key;
            return this;
        }

        public DownloadRequestBuilder setReportInfo(ReportInfo reportInfo) {
            request.reportInfo = reportInfo;
            return this;
        }

        public DownloadRequestBuilder setFileName(String fileName) {
            request.fileName = fileName;
            return this;
        }

        public DownloadRequestBuilder setResumable(boolean resumable) {
            request.resumable = resumable;
            return this;
        }

        public DownloadRequestBuilder setCacheEnabled(boolean cacheEnabled) {
            request.cacheEnabled = cacheEnabled;
            return this;
        }

        public DownloadRequestBuilder setShowNotification(boolean show) {
            request.notifyEnabled = show;
            return this;
        }

        public DownloadRequestBuilder setWifiOnly(boolean wifiOnly) {
            request.wifiOnly = wifiOnly;
            return this;
        }

        public DownloadRequestBuilder setStreaming(boolean streaming) {
            request.streaming = streaming;
            return this;
        }

        public DownloadRequestBuilder setVerify(boolean verify) {
            request.verify = verify;
            return this;
        }

        public DownloadRequestBuilder setRatio(double ratio) {
            request.ratio = ratio;
            return this;
        }

        public DownloadRequestBuilder setFullDownload(boolean fullDownload) {
            request.fullDownload = fullDownload;
            return this;
        }

        public DownloadRequestBuilder setStrategy(String strategy) {
            request.strategy = strategy;
            return this;
        }

        /** The limit is the share of the file to fetch. */
        public DownloadRequestBuilder setLimit(double limit) {
            return setRatio(limit);
        }

        public DownloadRequestBuilder setHash(String hash) {
            request.hash = hash;
            return this;
        }

        public DownloadRequest build() {
            return request;
        }
    }
}
