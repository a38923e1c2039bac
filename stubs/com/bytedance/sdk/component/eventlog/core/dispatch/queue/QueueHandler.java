// Stand-in for the Pangle event log's dedup queue of one store: entries held in memory by key.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.dedup.CleanupResult;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class QueueHandler {
    private final EventSource source;
    private final Queue<String> topics;
    private final LoaderContext context;
    private final Map<String, CacheEntry> entries = new LinkedHashMap<>();

    public QueueHandler(EventSource source, Queue<String> topics, LoaderContext context) {
        this.source = source;
        this.topics = topics;
        this.context = context;
    }

    public synchronized void enqueue(CacheEntry entry) {
        if (entry == null || TextUtils.isEmpty(entry.getKey())) {
            return;
        }
        entries.put(entry.getKey(), entry);
        topics.add(entry.getKey());
    }

    // The held entries not listed in excludedKeys, at most the source's limit when it has one.
    public synchronized List<CacheEntry> takeExpired(int type, CacheEntry limit, List<String> excludedKeys, String prefix) {
        int max = source != null && source.getLimit() > 0 ? source.getLimit() : Integer.MAX_VALUE;
        List<CacheEntry> result = new ArrayList<>();
        for (CacheEntry entry : entries.values()) {
            if (result.size() >= max) {
                break;
            }
            if (excludedKeys == null || !excludedKeys.contains(entry.getKey())) {
                result.add(entry);
            }
        }
        return result;
    }

    public synchronized CleanupResult buildDeleteResult(int code, List<CacheEntry> list) {
        CleanupResult result = new CleanupResult();
        if (list != null) {
            for (CacheEntry entry : list) {
                if (entry != null) {
                    entries.remove(entry.getKey());
                    topics.remove(entry.getKey());
                }
            }
        }
        result.setSuccess(true);
        return result;
    }

    // A key still held here is a duplicate: it is taken out and reported as consumed.
    public synchronized boolean consume(int type, String key, CacheEntry entry) {
        if (key != null && entries.remove(key) != null) {
            topics.remove(key);
            return true;
        }
        return false;
    }
}
