// Stand-in for the Pangle ad SDK class CacheEntry (members from its callers).
package com.bytedance.sdk.component.net.upload;

public class CacheEntry {
    public CacheEntry() {
    }
    public org.json.JSONObject toJson() { return null; }
}
