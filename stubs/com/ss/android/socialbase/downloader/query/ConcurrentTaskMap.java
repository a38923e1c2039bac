// Stand-in for the Pangle downloader's size-bounded linked map (by insertion or by access order).
package com.ss.android.socialbase.downloader.query;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConcurrentTaskMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public ConcurrentTaskMap() {
        this(16, Integer.MAX_VALUE, false);
    }

    public ConcurrentTaskMap(int initialCapacity, int maxSize) {
        this(initialCapacity, maxSize, true);
    }

    public ConcurrentTaskMap(int initialCapacity, int maxSize, boolean accessOrder) {
        super(initialCapacity, 0.75f, accessOrder);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
