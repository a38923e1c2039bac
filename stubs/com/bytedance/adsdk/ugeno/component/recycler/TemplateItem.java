// Stand-in for the Pangle ad SDK class TemplateItem (members from its callers).
package com.bytedance.adsdk.ugeno.component.recycler;

public class TemplateItem {
    public TemplateItem() {
    }
    public TemplateItem(org.json.JSONObject template, int loadType) {
    }
    public Object getData() { return null; }
}
