// Stand-in for the vivo ad SDK's app permission entry (title and description).
package com.vivo.ad.model;

import org.json.JSONObject;

public class Permission {
    private final JSONObject json;

    public Permission(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescribe() {
        return json.optString("describe");
    }
}
