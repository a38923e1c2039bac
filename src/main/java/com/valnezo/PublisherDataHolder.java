/*
 * Process-wide holder of a string-keyed cache of string lists and a set of ImpressionDataListener
 * objects. The singleton is created lazily under a class lock, and adding, removing and clearing
 * listeners each lock on the instance.
 */
package com.valnezo;

import com.valnezo.mediationsdk.impressionData.ImpressionDataListener;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PublisherDataHolder {
    private static PublisherDataHolder instance = null;
    private ConcurrentHashMap<String, List<String>> cache = new ConcurrentHashMap<>();
    private final HashSet<ImpressionDataListener> listeners = new HashSet<>();

    public static PublisherDataHolder getInstance() {
        PublisherDataHolder publisherDataHolder;
        synchronized (PublisherDataHolder.class) {
            if (instance == null) {
                instance = new PublisherDataHolder();
            }
            publisherDataHolder = instance;
        }
        return publisherDataHolder;
    }

    /**
     * Returns the set itself rather than a copy, so later additions and removals show through it.
     */
    public HashSet<ImpressionDataListener> getListeners() {
        return this.listeners;
    }

    /**
     * A listener already in the set is not added twice, since the set ignores duplicates.
     */
    public void addListener(ImpressionDataListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
    }

    /**
     * Replaces any list already stored for the key; ConcurrentHashMap rejects a null key or list
     * with NullPointerException.
     */
    public void putCacheEntry(String key, List<String> instances) {
        this.cache.put(key, instances);
    }

    public void removeListener(ImpressionDataListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
        }
    }

    public ConcurrentHashMap<String, List<String>> getCache() {
        return this.cache;
    }

    public void clearListeners() {
        synchronized (this) {
            this.listeners.clear();
        }
    }
}
