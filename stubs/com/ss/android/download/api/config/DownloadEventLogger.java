// Stand-in for the Pangle downloader's DownloadEventLogger.
package com.ss.android.download.api.config;

import org.json.JSONObject;

public class DownloadEventLogger extends OpenUrlHandler {
    public void onDownloadEvent(String event, int eventType, JSONObject jsonObject) {
    }
}
