// Stand-in for the Pangle downloader's AdDownloadEventListener.
package com.ss.android.download.api.download.event;

public class AdDownloadEventListener {
}
