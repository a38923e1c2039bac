// Stand-in for the Pangle ad SDK class ListItem (members from its callers).
package com.bytedance.adsdk.ugeno.list.model;

public class ListItem {
    private org.json.JSONObject data;
    private int viewType;

    public ListItem() {
    }
    public ListItem(org.json.JSONObject p0, int p1) {
        this.data = p0;
        this.viewType = p1;
    }
    public Object getData() { return data; }
}
