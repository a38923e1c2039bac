// Stand-in for the mediation SDK's ServerURL (builds the init request URL on the init server's base).
package com.valnezo.mediationsdk.server;

import android.net.Uri;

public class ServerURL {
    public static String getRequestURL(String appKey, boolean testMode, int requestNumber) {
        // The init server is the one the mediation.init.server setting names, this machine by default.
        return Uri.parse(System.getProperty("mediation.init.server", "http://127.0.0.1:8080/init")).buildUpon()
                .appendQueryParameter("appKey", appKey)
                .appendQueryParameter("test", String.valueOf(testMode))
                .appendQueryParameter("request", String.valueOf(requestNumber))
                .build()
                .toString();
    }
}
