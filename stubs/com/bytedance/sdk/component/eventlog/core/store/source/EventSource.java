// Stand-in for the Pangle SDK's EventSource.
package com.bytedance.sdk.component.eventlog.core.store.source;

public class EventSource {
    private int limit;

    private java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> dbType;

    private int count;

    public int getCount() {
        return count;
    }

    public java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> getDbType() {
        return dbType;
    }

    public static com.bytedance.sdk.component.eventlog.core.store.source.EventSource getDefault() {
        return null;
    }

    public int getLimit() {
        return limit;
    }
}
