// Stand-in for the Pangle downloader's DefaultDownloadListener.
package com.ss.android.downloadlib.handler;

import com.ss.android.socialbase.downloader.depend.DownloadListenerBase;

public class DefaultDownloadListener extends DownloadListenerBase {
}
