// Stand-in for the Pangle downloader's DefaultDownloadEventConfig.
package com.ss.android.download.api.download;

public class DefaultDownloadEventConfig {
}
