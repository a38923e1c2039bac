// Stand-in for the Pangle downloader's JsonSettingsProvider.
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public class JsonSettingsProvider {
    public JSONObject getJson() {
        return null;
    }
}
