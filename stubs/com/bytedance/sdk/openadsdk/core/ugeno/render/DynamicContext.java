// Stand-in for the Pangle ad SDK class DynamicContext (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class DynamicContext {
    public DynamicContext() {
    }
    public float getContentHeight() { return 0f; }
    public float getContentWidth() { return 0f; }
    public Object getRenderTracker() { return null; }
    public org.json.JSONObject getRootData() { return null; }
    public Object getSensorConfig() { return null; }
    public org.json.JSONObject getTemplateData() { return null; }
}
