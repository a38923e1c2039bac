// Stand-in for the Pangle downloader's EmptyDownloadController.
package com.ss.android.download.api.download;

public class EmptyDownloadController {
}
