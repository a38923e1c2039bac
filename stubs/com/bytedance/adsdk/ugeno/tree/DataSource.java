// Stand-in for the Pangle SDK's DataSource.
package com.bytedance.adsdk.ugeno.tree;

public class DataSource {
    private org.json.JSONObject data;

    public org.json.JSONObject getData() {
        return data;
    }
}
