// Stand-in for the Pangle ad SDK class BaseInfoProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.provider;

public class BaseInfoProvider {
    public BaseInfoProvider() {
    }
    private org.json.JSONObject info;

    public org.json.JSONObject buildJson(android.content.Context p0) { return null; }
    protected void initInfo(android.content.Context p0) { info = buildJson(p0); }
    public void dumpResultFields(int p0, com.bytedance.sdk.openadsdk.core.provider.ActionResult p1) {}
    public String getSourceName() { return null; }
    public String getValue(String p0) { return null; }
    public boolean isAllowed() { return false; }
    public void setValue(String p0, String p1) {}
}
