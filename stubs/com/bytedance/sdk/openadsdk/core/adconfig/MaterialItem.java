// Stand-in for the Pangle ad SDK class MaterialItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class MaterialItem {
    public MaterialItem() {
    }
    public MaterialItem(org.json.JSONObject p0) {
    }
    public Object getId() { return null; }
    public Object getJson() { return null; }
    public boolean getKind() { return false; }
    public org.json.JSONObject getPayload() { return null; }
    public Object getTitle() { return null; }
    public Object getUrl() { return null; }
}
