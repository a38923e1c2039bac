// Stand-in for the vivo ad SDK's link part of an ad (the landing url).
package com.vivo.ad.model;

import org.json.JSONObject;

public class LinkInfo {
    private final JSONObject json;

    public LinkInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getLinkUrl() {
        return json.optString("linkUrl", null);
    }
}
