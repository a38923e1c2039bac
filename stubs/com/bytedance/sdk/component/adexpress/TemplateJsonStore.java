// Stand-in for the Pangle ad SDK class TemplateJsonStore (members from its callers).
package com.bytedance.sdk.component.adexpress;

public class TemplateJsonStore {
    public TemplateJsonStore() {
    }
    public static org.json.JSONObject getTemplate(String templateId) { return null; }
}
