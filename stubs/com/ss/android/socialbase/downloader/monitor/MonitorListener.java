// Stand-in for the Pangle downloader's MonitorListener.
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public interface MonitorListener {
    void onMonitorStatus(int status, String content, JSONObject extra);

    void onMonitorEvent(int type, String msg, JSONObject extra);

    Object monitorEvent(int p0, String p1, JSONObject p2);
}
