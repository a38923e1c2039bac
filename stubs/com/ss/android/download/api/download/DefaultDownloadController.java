// Stand-in for the Pangle downloader's DefaultDownloadController: a download controller with every option at its default.
package com.ss.android.download.api.download;

import com.ss.android.downloadad.api.download.AdDownloadController;

public class DefaultDownloadController extends AdDownloadController {
}
