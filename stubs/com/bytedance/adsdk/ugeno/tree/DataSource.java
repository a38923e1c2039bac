// Stand-in for the Pangle ad SDK class DataSource (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class DataSource {
    public DataSource() {
    }
    public org.json.JSONObject getData() { return null; }
    public java.util.Map<String, Object> getExtraMap() { return null; }
    public java.util.Map<String, Object> getValues() { return null; }
    public void setContext(android.content.Context p0) { this.vContext = p0; }
    public void setData(java.util.Map<String,Object> p0) { this.vData = p0; }
    private android.content.Context vContext;
    private java.util.Map<String,Object> vData;
}
