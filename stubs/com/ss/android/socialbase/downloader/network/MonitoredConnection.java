// Stand-in for the Pangle downloader's MonitoredConnection.
package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

public class MonitoredConnection {
    public Object putResponseHeaders(JSONObject p0, boolean p1) {
        return null;
    }

    public String getRealUrl() {
        return null;
    }
}
