// Stand-in for the Pangle downloader's IDownloadButtonClickListener.
package com.ss.android.download.api.config;

public class IDownloadButtonClickListener {
    public void handleMarketFailedComplianceDialog() {
    }

    public Object handleComplianceDialog(boolean p0) {
        return null;
    }
}
