// Stand-in for the Pangle downloader's AdDownloadEventConfig.
package com.ss.android.downloadad.api.download;

public class AdDownloadEventConfig {
    public static class Builder {
    }
}
