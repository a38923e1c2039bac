// Stand-in for the Pangle ad SDK class JsonEnricher (members from its callers).
package com.bytedance.sdk.openadsdk.ln.envelope;

public interface JsonEnricher {
    default void writeTo(org.json.JSONObject p0) {}
}
