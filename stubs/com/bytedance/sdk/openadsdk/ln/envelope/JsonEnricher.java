// Stand-in for the Pangle ad SDK class JsonEnricher (members from its callers).
package com.bytedance.sdk.openadsdk.ln.envelope;

public interface JsonEnricher {
    void writeTo(org.json.JSONObject json) throws org.json.JSONException;
}
