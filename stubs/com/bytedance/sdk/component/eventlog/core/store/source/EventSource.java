// Stand-in for the Pangle event log's source of one store: its row count, limit and table type.
package com.bytedance.sdk.component.eventlog.core.store.source;

public class EventSource {
    private int limit;

    private int dbType;

    private int count;

    public EventSource() {
    }

    public EventSource(int limit, int count) {
        this.limit = limit;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getDbType() {
        return dbType;
    }

    private static final EventSource DEFAULT = new EventSource();

    public static com.bytedance.sdk.component.eventlog.core.store.source.EventSource getDefault() {
        return DEFAULT;
    }

    public int getLimit() {
        return limit;
    }
}
