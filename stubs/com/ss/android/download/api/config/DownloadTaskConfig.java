// Stand-in for the Pangle downloader's DownloadTaskConfig.
package com.ss.android.download.api.config;

public class DownloadTaskConfig {
    public void clean() {
    }
}
