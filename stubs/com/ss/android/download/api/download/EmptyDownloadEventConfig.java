// Stand-in for the Pangle downloader's EmptyDownloadEventConfig.
package com.ss.android.download.api.download;

public class EmptyDownloadEventConfig {
}
