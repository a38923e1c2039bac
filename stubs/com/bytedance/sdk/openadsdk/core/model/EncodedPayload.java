// Stand-in for the Pangle ad SDK class EncodedPayload (members from its callers).
package com.bytedance.sdk.openadsdk.core.model;

public class EncodedPayload {
    public EncodedPayload() {
    }
    public void setBytes(byte[] p0) { this.vBytes = p0; }
    public void setHeaders(java.util.Map<String,String> p0) { this.vHeaders = p0; }
    public void setJson(org.json.JSONObject p0) { this.vJson = p0; }
    public void setRawLength(int p0) { this.vRawLength = p0; }
    private byte[] vBytes;
    private java.util.Map<String,String> vHeaders;
    private org.json.JSONObject vJson;
    private int vRawLength;
}
