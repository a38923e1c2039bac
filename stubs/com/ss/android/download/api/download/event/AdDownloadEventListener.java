// Stand-in for the Pangle downloader's AdDownloadEventListener.
package com.ss.android.download.api.download.event;

import com.ss.android.download.api.download.listener.DownloadEventListener;

public interface AdDownloadEventListener extends DownloadEventListener {
}
