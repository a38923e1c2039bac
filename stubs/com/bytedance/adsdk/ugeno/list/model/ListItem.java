// Stand-in for the Pangle ad SDK class ListItem (members from its callers).
package com.bytedance.adsdk.ugeno.list.model;

public class ListItem {
    public ListItem() {
    }
    public ListItem(org.json.JSONObject p0, int p1) {
    }
    public Object getData() { return null; }
}
