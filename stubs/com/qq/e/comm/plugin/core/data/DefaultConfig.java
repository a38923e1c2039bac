// Stand-in for the GDT SDK's server-pushed default config layer.
package com.qq.e.comm.plugin.core.data;

import org.json.JSONObject;

public class DefaultConfig {

    private volatile JSONObject json = new JSONObject();

    public Object get(String key) {
        return json.opt(key);
    }

    /**
     * A null object clears the layer.
     */
    public void update(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
