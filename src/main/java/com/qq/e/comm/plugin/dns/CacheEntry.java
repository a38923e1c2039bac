/*
 * Holds one cached lookup result for an original URL: the alternative URLs it resolved to, the
 * store time in milliseconds (PageCache.putUrls sets it from System.currentTimeMillis), how many
 * seconds it stays fresh, and a state code. The fields are public and PageCache reads and writes
 * them directly, with no locking inside this class.
 */
package com.qq.e.comm.plugin.dns;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.CacheUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CacheEntry {

    public long ttlSeconds;
    public long timestamp;
    public String url;
    public int state;

    /**
     * This is a copy-on-write list, so the loop in getUrlList walks a stable snapshot even if
     * another thread changes the list meanwhile.
     */
    public CopyOnWriteArrayList<CacheUrl> items;

    public CacheEntry() {
    }

    // 快照一份list
    public List<String> getUrlList() {
        List<String> urlList = new ArrayList<String>();
        // A null or empty item list gives an empty result, never null.
        if (items != null && items.size() > 0) {
            for (CacheUrl cacheUrl : items) {
                urlList.add(cacheUrl.url);
            }
        }
        return urlList;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{61059, 199, 237, 240, 192, 226, 224, 235, 230, 204, 225, 233, 248, 235,
                        236, 240, 247, 190, 164})
                + url
                + '\''
                + decrypt_string.decrypt(new int[]{10410, 134, 138, 195, 218, 230, 195, 217, 222, 151})
                + items
                + decrypt_string.decrypt(new int[]{36744, 164, 168, 252, 252, 228, 181})
                + ttlSeconds
                + decrypt_string.decrypt(new int[]{49777, 93, 81, 4, 1, 21, 16, 5, 20, 37, 24, 28, 20, 76})
                + timestamp
                + decrypt_string.decrypt(new int[]{11801, 53, 57, 127, 107, 118, 116, 36})
                + state
                + '}';
    }
}
