// Stand-in for the Pangle downloader's DownloadSettings.
package com.ss.android.download.api.config;

public class DownloadSettings {
    public boolean isVersionCheckEnabled() {
        return false;
    }
}
