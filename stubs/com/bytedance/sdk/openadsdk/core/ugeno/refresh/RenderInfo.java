// Stand-in for the Pangle ad SDK class RenderInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

public class RenderInfo {
    public RenderInfo() {
    }
    public org.json.JSONObject getConfigJson() { return null; }
    public org.json.JSONObject getCountdownJson() { return null; }
    public com.bytedance.sdk.component.adexpress.dynamic.model.ExtraInfo getExtraInfo() { return null; }
    public org.json.JSONObject getExtraJson() { return null; }
    public org.json.JSONObject getTouchConfig() { return null; }
}
