// Stand-in for the Pangle downloader's AdDownloadModel.
package com.ss.android.downloadad.api.model;

import org.json.JSONObject;

public class AdDownloadModel {
    public JSONObject getExtraJson() {
        return null;
    }

    public void getAdId() {
    }

    public Object getExtValue() {
        return null;
    }

    public Object getLogExtra() {
        return null;
    }

    public Object getPackageName() {
        return null;
    }
}
