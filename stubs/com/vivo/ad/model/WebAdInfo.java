// Stand-in for the vivo ad SDK's web part of an ad (its page url and the data handed to the page).
package com.vivo.ad.model;

import org.json.JSONObject;

public class WebAdInfo {
    private final JSONObject json;

    public WebAdInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getUrl() {
        return json.optString("url", null);
    }

    public String getAdData() {
        return json.optString("adData", null);
    }
}
