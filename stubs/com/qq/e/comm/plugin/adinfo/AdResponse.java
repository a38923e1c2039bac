// Stand-in for the GDT SDK's extras response (switches and the ad settings it carries).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdResponse {
    public boolean enabled;
    public boolean allowed;
    public AdSettings settings;

    public AdResponse(JSONObject json) {
        AdResponseParser.populate(this, json);
    }
}
