// Stand-in for the GDT SDK's cached page response entry.
package com.qq.e.comm.plugin.adinfo.pagecache2.cache;

import org.json.JSONObject;

public class CacheEntry {
    private final JSONObject data;
    private final long cachedTime;
    private long usedTime;

    public CacheEntry(JSONObject data, long cachedTime) {
        this.data = data;
        this.cachedTime = cachedTime;
    }

    public JSONObject getData() {
        return data;
    }

    public long getCachedTime() {
        return cachedTime;
    }

    public void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }
}
