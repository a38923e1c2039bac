// Stand-in for the Pangle downloader's DefaultDownloadController.
package com.ss.android.download.api.download;

public class DefaultDownloadController {
}
