/*
 * Identifies a chunk source by URL, optional name and a multiplexed flag. equals and hashCode both
 * use one lazily built key string that joins these with a decoded separator. The object also
 * records how often it has been activated, whether it is active, the SegmentReader listeners
 * attached to it, and a running byte total. Methods that change the activity state and the
 * listener list are synchronized on the instance.
 */
package com.ss.android.socialbase.downloader.segment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class ChunkKey {
    public final String url;
    public final String name;
    public final boolean multiplexed;
    public final String parentDir;
    private int openCount;
    private boolean active;
    private final List<SegmentReader> listeners = new ArrayList<>();
    private String cachedKey;
    private int cachedHash;
    private final AtomicLong bytesRead = new AtomicLong();

    public ChunkKey(String url, boolean multiplexed) {
        this.url = url;
        this.multiplexed = multiplexed;
        this.name = null;
        this.parentDir = null;
    }

    public ChunkKey(String url, String name) {
        this.url = url;
        this.multiplexed = false;
        this.name = name;
        this.parentDir = parentOf(name);
    }

    /**
     * Built on first use and then reused. A null name is replaced by a decoded placeholder, so a
     * key without a name still compares consistently.
     */
    private String getKey() {
        if (cachedKey == null) {
            String suffix = decrypt_string.decrypt(new int[]{38953,118});
            cachedKey = url + suffix + (name == null ? decrypt_string.decrypt(new int[]{55899}) : name) + suffix + multiplexed;
        }
        return cachedKey;
    }

    /**
     * Returns the part of the name before the last occurrence of a decoded token. A token at index
     * 0, a missing token, or an empty name gives null.
     */
    private String parentOf(String name) {
        if (!TextUtils.isEmpty(name)) {
            String token = decrypt_string.decrypt(new int[]{21016, 54});
            try {
                int pos = name.lastIndexOf(token);
                if (pos > 0 && pos < name.length()) {
                    return name.substring(0, pos);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkKey)) {
            return false;
        }
        return this.getKey().equals(((ChunkKey) obj).getKey());
    }

    public synchronized void removeListener(SegmentReader listener) {
        try {
            listeners.remove(listener);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is treated as not yet computed, so a key whose string hashes to 0 is
        // recomputed on every call with the same result.
        if (cachedHash == 0) {
            cachedHash = getKey().hashCode();
        }
        return cachedHash;
    }

    public synchronized boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{35017,156,187,165,155,172,170,166,187,173,178,188,187,165,244,238}) + url + '\'' +
                decrypt_string.decrypt(new int[]{18818,174,162,235,242,191,165}) + name + '\'' +
                decrypt_string.decrypt(new int[]{36457,69,73,0,25,47,8,4,0,5,16,84,78}) + parentDir + '\'' +
                decrypt_string.decrypt(new int[]{18219,7,11,66,88,102,74,66,69,126,89,71,22}) + multiplexed +
                decrypt_string.decrypt(new int[]{58977,77,65,7,0,8,13,4,5,53,8,12,4,18,92}) + openCount +
                decrypt_string.decrypt(new int[]{34230,154,150,223,197,245,195,196,196,211,216,194,240,215,223,218,211,210,139}) + active +
                '}';
    }

    public synchronized void deactivate() {
        active = false;
    }

    /**
     * Each activation counts toward openCount, which is never decremented here. deactivate only
     * clears the flag.
     */
    public synchronized void activate() {
        openCount++;
        active = true;
    }

    public synchronized void addListener(SegmentReader listener) {
        listeners.add(listener);
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    /**
     * Lock-free through the AtomicLong, so readers can add bytes without taking the instance lock.
     */
    public void addBytes(long bytes) {
        bytesRead.addAndGet(bytes);
    }
}
