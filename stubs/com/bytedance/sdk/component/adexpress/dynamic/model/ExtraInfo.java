// Stand-in for the Pangle ad SDK class ExtraInfo (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ExtraInfo {
    private org.json.JSONObject localizedValues;

    public ExtraInfo() {
    }
    public org.json.JSONObject getLocalizedValues() { return localizedValues; }
    public void setLocalizedValues(org.json.JSONObject localizedValues) { this.localizedValues = localizedValues; }
}
