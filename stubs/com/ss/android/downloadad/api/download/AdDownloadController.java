// Stand-in for the Pangle downloader's AdDownloadController.
package com.ss.android.downloadad.api.download;

public class AdDownloadController {
    public static class Builder {
    }

    public boolean enableOppoAutoDownload() {
        return false;
    }

    public Object getDownloadMarketInterceptor() {
        return null;
    }
}
