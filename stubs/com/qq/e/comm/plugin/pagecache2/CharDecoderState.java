// Stand-in for the GDT SDK's page load result (the page responses a load returned).
package com.qq.e.comm.plugin.pagecache2;

import java.util.List;

import org.json.JSONObject;

public class CharDecoderState {
    private final List<JSONObject> items;

    public CharDecoderState(List<JSONObject> items) {
        this.items = items;
    }

    public List<JSONObject> getItems() {
        return items;
    }
}
