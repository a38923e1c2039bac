// Stand-in for the Pangle downloader's connection that keeps its response headers and final URL for monitoring.
package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

public interface MonitoredConnection {
    String getResponseHeaderString();

    void putResponseHeaders(JSONObject json, boolean all);

    String getRealUrl();
}
