// Stand-in for the GDT SDK's cloud config layer: common values plus per-placement groups.
package com.qq.e.comm.plugin.core.data;

import org.json.JSONObject;

public class CloudConfig {

    private volatile String key;
    private volatile JSONObject json = new JSONObject();

    public Object get(String field) {
        return json.opt(field);
    }

    public Object get(String field, String source) {
        JSONObject group = json.optJSONObject(source);
        return group == null ? null : group.opt(field);
    }

    /**
     * A null object clears the layer.
     */
    public void update(String key, JSONObject json) {
        this.key = key;
        this.json = json == null ? new JSONObject() : json;
    }
}
