// Stand-in for the Pangle downloader's IDownloadButtonClickListener.
package com.ss.android.download.api.config;

public class IDownloadButtonClickListener {
    public void handleMarketFailedComplianceDialog() {
    }

    public void handleComplianceDialog(boolean download) {
    }
}
