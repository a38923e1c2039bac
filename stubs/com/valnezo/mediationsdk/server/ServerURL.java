// Stand-in for the mediation SDK's ServerURL (builds the init request URL on a configured base).
package com.valnezo.mediationsdk.server;

import android.net.Uri;

public class ServerURL {
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getRequestURL(String appKey, boolean testMode, int requestNumber) {
        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("appKey", appKey)
                .appendQueryParameter("test", String.valueOf(testMode))
                .appendQueryParameter("request", String.valueOf(requestNumber))
                .build()
                .toString();
    }
}
