// Stand-in for the GDT SDK's file download request (url, target file and the part to fetch).
package com.qq.e.comm.plugin.filedownload.manager;

import com.qq.e.comm.plugin.storage.ReportInfo;

import java.io.File;

public class DownloadRequest {
    String url;
    File saveDir;
    String fileName;
    boolean fullDownload = true;
    ReportInfo reportInfo;
    String statKey;
    double range = 1.0D;

    public static class Builder {
        private final DownloadRequest request = new DownloadRequest();

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder saveDir(File dir) {
            request.saveDir = dir;
            return this;
        }

        public Builder fileName(String fileName) {
            request.fileName = fileName;
            return this;
        }

        public Builder fullDownload(boolean full) {
            request.fullDownload = full;
            return this;
        }

        public Builder reportInfo(ReportInfo reportInfo) {
            request.reportInfo = reportInfo;
            return this;
        }

        public Builder statKey(String key) {
            request.statKey = key;
            return this;
        }

        /** The share of the file to fetch, from 0 to 1. */
        public Builder range(double ratio) {
            request.range = ratio;
            return this;
        }

        public DownloadRequest build() {
            return request;
        }
    }
}
