// Stand-in for the Pangle downloader's PackageNameProbe.
package com.ss.android.socialbase.downloader.it;

import org.json.JSONObject;

public class PackageNameProbe {
    public void onEvent(String event, JSONObject data, Object extra, Object callback) {
    }
}
