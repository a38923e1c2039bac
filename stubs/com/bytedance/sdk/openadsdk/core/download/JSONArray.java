// Stand-in for the Pangle ad SDK class JSONArray (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class JSONArray {
    public JSONArray() {
    }
}
