/*
 * Stores AdResultData objects under integer handles so a result can be handed over by id and taken
 * back exactly once.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.core.response.model.AdResultData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdResultCache {

    private Map<Integer, AdResultData> cache = new ConcurrentHashMap();
    private AtomicInteger idGenerator = new AtomicInteger(0);

    public static AdResultCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final AdResultData takeById(int adInfoId, boolean withReport) {
        // The entry is removed as it is read, so a second call with the same id returns null.
        AdResultData data = cache.get(adInfoId);
        cache.remove(adInfoId);
        return data;
    }

    // Returns the new id, or 0 when nothing was stored.
    public final int save(AdResultData adResultData) {
        if (adResultData == null) {
            return 0;
        }
        // Ids start at 1 and rise by one per save, so 0 never names an entry.
        int id = idGenerator.incrementAndGet();
        cache.put(id, adResultData);
        return id;
    }

    public static final class InstanceHolder {
        public static AdResultCache INSTANCE = new AdResultCache();
    }
}
