// Stand-in for the Pangle downloader's DownloadDependHandler.
package com.ss.android.downloadlib.handler;

public class DownloadDependHandler {
}
