// Stand-in for the Pangle downloader's per-task monitor: receives the task's monitoring reports.
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface MonitorDepend {
    String getMonitorScene();

    void monitor(JSONObject json);
}
