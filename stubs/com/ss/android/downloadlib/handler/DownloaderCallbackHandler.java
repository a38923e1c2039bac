// Stand-in for the Pangle downloader's DownloaderCallbackHandler.
package com.ss.android.downloadlib.handler;

public class DownloaderCallbackHandler {
}
