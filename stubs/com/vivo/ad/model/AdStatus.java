// Stand-in for the vivo ad SDK's ad download status model.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdStatus {
    private final JSONObject json;

    public AdStatus(JSONObject json) {
        this.json = json;
    }

    public int getDownloadType() {
        return json.optInt("downloadType");
    }

    public String getDownloadUrl() {
        return json.optString("downloadUrl", null);
    }
}
