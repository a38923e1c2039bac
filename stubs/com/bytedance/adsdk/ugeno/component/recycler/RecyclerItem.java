// Stand-in for the Pangle ad SDK class RecyclerItem (members from its callers).
package com.bytedance.adsdk.ugeno.component.recycler;

public class RecyclerItem {
    public RecyclerItem() {
    }
    public RecyclerItem(org.json.JSONObject p0, int p1) {
        this.vData = p0;
        this.vViewType = p1;
    }
    public org.json.JSONObject getData() { return vData; }
    public void setData(org.json.JSONObject p0) { this.vData = p0; }
    public void setViewType(int p0) { this.vViewType = p0; }
    private org.json.JSONObject vData;
    private int vViewType;
}
