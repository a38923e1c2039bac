// Stand-in for the Pangle downloader's DefaultDownloadUiFactory.
package com.ss.android.download.api.defaults;

public class DefaultDownloadUiFactory extends com.ss.android.download.api.config.DownloadUiFactory {
}
