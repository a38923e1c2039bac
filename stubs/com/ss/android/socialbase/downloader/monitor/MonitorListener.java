// Stand-in for the Pangle downloader's monitor listener: receives the downloader's monitoring events.
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public interface MonitorListener {
    void onEvent(String event, JSONObject params, JSONObject metrics, JSONObject extra);

    void monitorEvent(int downloadId, String event, JSONObject params);
}
