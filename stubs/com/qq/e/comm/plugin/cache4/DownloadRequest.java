// Stand-in for the GDT SDK's cached download request (url, target file and download options).
package com.qq.e.comm.plugin.cache4;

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

    public String getUrl() {
        return url;
    }

    /**
     * Requests for the same url share one cached task.
     */
    public String getKey() {
        return url;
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

        public DownloadRequest build() {
            return request;
        }
    }
}
