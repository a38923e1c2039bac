// Stand-in for the Pangle event log's store interface: save, delete, query and consume entries.
package com.bytedance.sdk.component.cache.dedup;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;

import java.util.List;

public interface Dispatcher2 {
    void handleEvent(CacheEntry entry, int type);

    CleanupResult dispatch(int type, List<CacheEntry> entries);

    List<CacheEntry> queryList(int type, CacheEntry limit, List<String> excludedIds);

    boolean consume(int type, boolean success, String key, CacheEntry limit);

    List<CacheEntry> queryByKey(int type, CacheEntry limit, String filter);
}
