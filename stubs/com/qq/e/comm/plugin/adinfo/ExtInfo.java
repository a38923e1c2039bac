// Stand-in for the GDT SDK's ad extension info (the raw extension object of an ad).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class ExtInfo {
    private final JSONObject json;

    public ExtInfo(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
