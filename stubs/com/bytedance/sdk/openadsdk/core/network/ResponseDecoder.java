// Stand-in for the Pangle ad SDK class ResponseDecoder (members from its callers).
package com.bytedance.sdk.openadsdk.core.network;

public class ResponseDecoder {
    public ResponseDecoder() {
    }
    public static org.json.JSONObject decode(org.json.JSONObject json, boolean p1, boolean p2) { return null; }
}
