// Stand-in for the Pangle ad SDK class TemplateInfo (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class TemplateInfo {
    public TemplateInfo() {
    }
    public java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateInfo.Item> items;
    public Object title;
    public static com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateInfo parse(org.json.JSONObject p0) { return null; }
    public static class Item {
        public Item() {
        }
        public org.json.JSONObject data;
        public int id;
    }
}
