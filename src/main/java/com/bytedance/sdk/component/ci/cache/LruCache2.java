/*
 * Bounded key-value cache that keeps values behind soft references in an access-ordered
 * LinkedHashMap, so the garbage collector may clear values and a cleared entry reads as a miss. A
 * running size, summed from sizeOf per entry (1 by default), is held under maxSize by trimToSize,
 * which evicts from the least recently accessed end. Map work and counters run under the instance
 * lock, while the create and entryRemoved hooks are called outside it, so subclasses can override
 * them to build missing values or react to removals.
 */
package com.bytedance.sdk.component.ci.cache;

import android.util.Log;

import com.common.decrypt_string;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class LruCache2<K, V> {
    /**
     * The third constructor argument, true, selects access order: each read or written key moves
     * to the tail, leaving the head as the eviction candidate.
     */
    private final LinkedHashMap<K, SoftReference<V>> map;

    /**
     * Sum of sizeOf over stored entries, in whatever units sizeOf returns; each trim brings it
     * back to maxSize or below.
     */
    private int size;
    private int maxSize;

    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;

    public LruCache2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{20421, 168, 164, 189, 150, 172, 191, 160, 229, 249, 248, 229, 245}));
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    public final V get(K key) {
        Objects.requireNonNull(key, decrypt_string.decrypt(new int[]{31243, 96, 110, 114, 43, 54, 54, 43, 101, 126, 103, 103}));

        SoftReference<V> mapValueReference = null;
        V mapValue = null;
        synchronized (this) {
            if ((mapValueReference = this.map.get(key)) != null) {
                if ((mapValue = mapValueReference.get()) != null) {
                    this.hitCount++;
                    return mapValue;
                } else {
                    // A cleared soft reference is dropped here and the lookup falls through as a
                    // miss.
                    this.map.remove(key);
                }
            }
            this.missCount++;
        }

        // Runs without the lock, so another thread may store the same key meanwhile. The default
        // create returns null, which makes get return null on any miss.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            this.createCount++;
            mapValueReference = this.map.put(key, new SoftReference<>(createdValue));
            if (mapValueReference != null) {
                mapValue = mapValueReference.get();
            }
            if (mapValue != null) {
                // Another thread stored a live value while create ran, so that value is put back
                // and the created one is passed to entryRemoved and discarded.
                this.map.put(key, mapValueReference);
            } else {
                this.size += safeSizeOf(key, createdValue);
            }
        }

        if (mapValue != null) {
            entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        } else {
            // Only a newly stored value grows the size, so trimming is needed only on this branch.
            trimToSize(this.maxSize);
            return createdValue;
        }
    }

    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException(decrypt_string.decrypt(new int[]{38145, 106, 100, 120, 33, 60, 60, 33, 111, 116, 109, 109, 33, 125, 125, 33, 119, 96, 109, 116, 100, 33, 60, 60, 33, 111, 116, 109, 109}));
        }

        SoftReference<V> previous = null;
        V previousValue = null;
        synchronized (this) {
            this.putCount++;
            // The new size is added before the replace and the old live value's size is subtracted
            // after it, so replacing with an equal-sized value leaves the total unchanged.
            this.size += safeSizeOf(key, value);
            previous = this.map.put(key, new SoftReference<>(value));
            if (previous != null) {
                previousValue = previous.get();
                if (previousValue != null) {
                    this.size -= safeSizeOf(key, previousValue);
                }
            }
        }

        if (previousValue != null) {
            entryRemoved(false, key, previousValue, value);
        }

        trimToSize(this.maxSize);
        // Null both when the key was absent and when its old value had already been cleared.
        return previousValue;
    }

    public void trimToSize(int maxSize) {
        while (true) {

            K key;
            V value;
            synchronized (this) {
                // A negative size, or a nonzero size with no entries, means sizeOf gave
                // inconsistent results. The cache then logs, empties itself and stops instead of
                // looping.
                if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                    Log.e(decrypt_string.decrypt(new int[]{3318, 186, 132, 131, 181, 151, 149, 158, 147}), decrypt_string.decrypt(new int[]{36311, 184, 184, 186, 247, 186, 182, 174, 181, 178, 247, 184, 180, 180, 162, 165, 178, 179, 251, 247, 180, 187, 178, 182, 165, 247, 180, 182, 180, 191, 178, 249, 247, 164, 190, 173, 178, 234, 247}) + size + decrypt_string.decrypt(new int[]{56187, 87, 91, 22, 26, 3, 40, 18, 1, 30, 65, 91}) + maxSize);
                    size = 0;
                    map.clear();
                    return;
                }

                // Stops once the size is at or under the limit, or once nothing is left to evict.
                if (this.size <= maxSize || this.map.isEmpty()) {
                    return;
                }

                // The first entry in access order is the least recently used one.
                Map.Entry<K, SoftReference<V>> toEvict = this.map.entrySet().iterator().next();
                if (toEvict == null) {
                    return;
                }

                key = toEvict.getKey();
                value = null;
                SoftReference<V> ref = toEvict.getValue();
                this.map.remove(key);
                if (ref != null) {
                    value = ref.get();
                    // If the referent was already cleared, value is null and sizeOf is called with
                    // a null value; the default still returns 1.
                    this.size -= safeSizeOf(key, value);
                }
                this.evictionCount++;
            }
            // Called outside the lock with evicted set to true; value may be null for a cleared
            // reference.
            entryRemoved(true, key, value, null);
        }
    }

    public V create(K key) {
        return null;
    }

    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {

    }

    /**
     * Fails fast on a negative entry size so the running size cannot be corrupted.
     */
    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{33981, 243, 216, 218, 220, 201, 212, 203, 216, 157, 206, 212, 199, 216, 135, 157}) + key + decrypt_string.decrypt(new int[]{1081, 4}) + value);
        }
        return result;
    }

    public int sizeOf(K key, V value) {
        return 1;
    }

    public final void evictAll() {
        // A limit of -1 is never met while any entry remains, so every entry is evicted; the loop
        // ends when the map is empty and the size is zero.
        trimToSize(-1);
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer percentage: 3 hits and 1 miss give 75, and zero accesses give 0 instead of a
        // division by zero.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format(decrypt_string.decrypt(new int[]{53736, 164, 154, 157, 171, 137, 139, 128, 141, 179, 133, 137, 144, 187, 129, 146, 141, 213, 205, 140, 196, 128, 129, 156, 155, 213, 205, 140, 196, 133, 129, 155, 155, 141, 155, 213, 205, 140, 196, 128, 129, 156, 186, 137, 156, 141, 213, 205, 140, 205, 205, 181}),
                maxSize, hitCount, missCount, hitPercent);
    }
}
