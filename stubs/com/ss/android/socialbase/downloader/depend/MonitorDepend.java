// Stand-in for the Pangle downloader's MonitorDepend.
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public class MonitorDepend {
    public String getMonitorScene() {
        return null;
    }

    public void monitor(JSONObject p0) {
    }
}
