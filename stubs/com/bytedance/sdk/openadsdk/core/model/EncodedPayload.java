// Stand-in for the Pangle ad SDK class EncodedPayload (members from its callers).
package com.bytedance.sdk.openadsdk.core.model;

public class EncodedPayload {
    public EncodedPayload() {
    }
    public void setBytes(byte[] bytes) { this.vBytes = bytes; }
    public void setHeaders(java.util.Map<String,String> headers) { this.vHeaders = headers; }
    public void setJson(org.json.JSONObject json) { this.vJson = json; }
    public void setRawLength(int rawLength) { this.vRawLength = rawLength; }
    private byte[] vBytes;
    private java.util.Map<String,String> vHeaders;
    private org.json.JSONObject vJson;
    private int vRawLength;
}
