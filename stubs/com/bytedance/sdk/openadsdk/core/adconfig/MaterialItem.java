// Stand-in for the Pangle ad SDK class MaterialItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class MaterialItem {
    private org.json.JSONObject json;
    private boolean clickable;

    public MaterialItem() {
    }
    public MaterialItem(org.json.JSONObject json) {
        this.json = json;
    }
    public Object getId() { return null; }
    public org.json.JSONObject getJson() { return json; }
    public int getKind() { return 0; }
    public org.json.JSONObject getPayload() { return null; }
    public String getTitle() { return null; }
    public Object getUrl() { return null; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
}
