// Stand-in for the Pangle ad SDK class MaterialItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class MaterialItem {
    public MaterialItem() {
    }
    public MaterialItem(org.json.JSONObject p0) {
    }
    public Object getId() { return null; }
    public Object getJson() { return null; }
    public int getKind() { return 0; }
    public org.json.JSONObject getPayload() { return null; }
    public String getTitle() { return null; }
    public Object getUrl() { return null; }
}
