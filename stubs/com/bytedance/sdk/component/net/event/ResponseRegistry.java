// Stand-in for the Pangle ad SDK class ResponseRegistry (members from its callers).
package com.bytedance.sdk.component.net.event;

public class ResponseRegistry {
    public ResponseRegistry() {
    }
    public static Object lookup(String hostname) { return null; }
    /** Counts the entries whose JSON carries the key. */
    public static int countEntries(java.util.List<com.bytedance.sdk.component.net.upload.CacheEntry> entries, String key) {
        int count = 0;
        if (entries == null || key == null) return 0;
        for (com.bytedance.sdk.component.net.upload.CacheEntry entry : entries) {
            org.json.JSONObject json = entry == null ? null : entry.toJson();
            if (json != null && json.has(key)) count++;
        }
        return count;
    }
}
