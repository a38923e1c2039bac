// Stand-in for the Pangle video cache's database row: the cached url key, its header value, length, type and extra JSON.
package com.bykv.vk.openvk.component.video.database;

public class CacheEntry {
    public final String key;
    public final String value;
    public final int size;
    public final int type;
    public final String extra;

    public CacheEntry(String key, String value, int size, int type, String extra) {
        this.key = key;
        this.value = value;
        this.size = size;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CacheEntry{key=" + key + ", size=" + size + ", type=" + type + "}";
    }
}
