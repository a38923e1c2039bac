// Stand-in for the Pangle downloader's DownloadEventListener.
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public interface DownloadEventListener {
    void onNotifyEvent(int downloadId, String serviceId, JSONObject jsonObject);

    void onDownloadEvent(int downloadId, String serviceId, JSONObject jsonObject);
}
