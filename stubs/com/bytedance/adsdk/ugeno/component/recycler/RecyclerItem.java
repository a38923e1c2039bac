// Stand-in for the Pangle ad SDK class RecyclerItem (members from its callers).
package com.bytedance.adsdk.ugeno.component.recycler;

public class RecyclerItem {
    public RecyclerItem() {
    }
    public RecyclerItem(org.json.JSONObject data, int viewType) {
        this.vData = data;
        this.vViewType = viewType;
    }
    public org.json.JSONObject getData() { return vData; }
    public void setData(org.json.JSONObject data) { this.vData = data; }
    public void setViewType(int viewType) { this.vViewType = viewType; }
    private org.json.JSONObject vData;
    private int vViewType;
}
