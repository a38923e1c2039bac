// Stand-in for the Pangle ad SDK class ListItem (members from its callers).
package com.bytedance.adsdk.ugeno.list.model;

public class ListItem {
    private org.json.JSONObject data;
    private int viewType;

    public ListItem() {
    }
    public ListItem(org.json.JSONObject data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }
    public Object getData() { return data; }
}
