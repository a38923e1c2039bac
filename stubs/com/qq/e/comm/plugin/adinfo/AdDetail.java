// Stand-in for the GDT SDK's ad detail object (its json text).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdDetail {
    private final JSONObject json;

    public AdDetail(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getPageTitle() {
        return json.optString("title", null);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
