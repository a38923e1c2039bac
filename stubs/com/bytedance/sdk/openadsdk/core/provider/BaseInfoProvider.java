// Stand-in for the Pangle ad SDK class BaseInfoProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.provider;

public class BaseInfoProvider {
    public BaseInfoProvider() {
    }
    private org.json.JSONObject info;

    public org.json.JSONObject buildJson(android.content.Context context) { return null; }
    protected void initInfo(android.content.Context context) { info = buildJson(context); }
    public void dumpResultFields(int actionId, com.bytedance.sdk.openadsdk.core.provider.ActionResult result) {}
    public String getSourceName() { return null; }
    public String getValue(String key) { return null; }
    public boolean isAllowed() { return false; }
    public void setValue(String key, String value) {}
}
