// Stand-in for the Pangle downloader's DownloadNotifier.
package com.ss.android.download.api.config;

public class DownloadNotifier {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
