// Stand-in for the vivo ad SDK's ad model, read from one ad object of the server's list.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdModel {
    private final JSONObject json;
    private final AdVideoInfo adVideoInfo;
    private String requestId;

    public AdModel(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
        JSONObject video = this.json.optJSONObject("videoInfo");
        this.adVideoInfo = video != null ? new AdVideoInfo(video) : null;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getAdId() {
        return json.optString("adId", null);
    }

    public int getAdType() {
        return json.optInt("adType");
    }

    public AdVideoInfo getAdVideoInfo() {
        return adVideoInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
