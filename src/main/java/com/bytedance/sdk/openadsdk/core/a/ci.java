/*
 * Stores ad configs in a key/value cache named from the code id, and hands each one back once. The
 * store method first calls delete to trim older entries, then writes each ad as JSON holding the
 * current time plus an encoded copy of the ad's data. The read method decodes an entry, rebuilds
 * the config with f_2.u, and removes the key. Entry age, taken from a timestamp field, decides
 * which entries are evicted.
 */
package com.bytedance.sdk.openadsdk.core.a;

import android.text.TextUtils;

import com.bytedance.sdk.component.ln.u_2;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.f_2;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.cache.kd;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONObject;

public class ci {
    /**
     * Pairs a cache key with its timestamp so a PriorityQueue polls the smallest timestamp, the
     * oldest entry, first. Comparing against null returns 1, so a null sorts as smaller than this
     * entry.
     */
    public static class u implements Comparable {
        private String f;
        private long u;

        public u(String key, long timestamp) {
            this.f = key;
            this.u = timestamp;
        }

        public static String f(u entry) {
            return entry.f;
        }

        @Override
        public int compareTo(Object obj) {
            return u((u) obj);
        }

        public int u(u entry) {
            if (entry == null) {
                return 1;
            } else if (u > entry.u) {
                return 1;
            } else if (u == entry.u) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Makes room before adNum-limited storage. For codes 3, 7 or 8, the cache is cleared when it
     * holds more than one entry and left alone otherwise. If the incoming batch alone reaches
     * adNum, everything is cleared. Otherwise, if existing plus incoming exceeds adNum, the oldest
     * surplus is evicted. Example: 4 cached, 3 incoming, adNum 5 gives a total of 7, so the 2
     * oldest are evicted. Any failure is silently ignored.
     */
    private static void delete(final int adCode, final int adNum, final u_2 cache, final int adsCount) {
        if (cache == null) {
            return;
        }

        try {
            final Map<String, String> data = cache.u();
            if (data == null || data.size() == 0) {
                return;
            }
            int dataCount = data.size();
            if (u(adCode)) {
                if (dataCount > 1) {
                    cache.f();
                }
                return;
            }
            if (adsCount >= adNum) {
                cache.f();
                return;
            }

            int totalAdCount = dataCount + adsCount;
            if (totalAdCount > adNum) {
                PriorityQueue<u> priorityQueue = new PriorityQueue<u>();
                String value;
                Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    value = next.getValue();
                    JSONObject jsonObject = null;
                    // Values containing the marker are plain JSON; others are decoded with
                    // utils.u.z first. Null values, and values whose decoding fails, never reach
                    // the queue.
                    if (value != null && value.contains(decrypt_string.decrypt(new int[]{38266,10,8,31,37,28,31,14,25,18,37,14,19,23,31}))) {
                        jsonObject = new JSONObject(value);
                    } else if (value != null) {
                        String decryptValue = com.bytedance.sdk.component.utils.u.z(value);
                        jsonObject = new JSONObject(decryptValue);
                    }
                    if (jsonObject != null) {
                        long timestamp = jsonObject.optLong(decrypt_string.decrypt(new int[]{38266,10,8,31,37,28,31,14,25,18,37,14,19,23,31}));
                        priorityQueue.add(new u(next.getKey(), timestamp));
                    }
                }
                int queueSize = priorityQueue.size();
                com.bytedance.sdk.component.utils.xz.f(decrypt_string.decrypt(new int[]{1288,120,122,109,110,109,124,107,96}), decrypt_string.decrypt(new int[]{3689,24,28,12,28,12,58,0,19,12,83}) + queueSize + decrypt_string.decrypt(new int[]{15209,73,26,8,31,0,7,14,37,0,26,29,58,0,19,12,83}) + adsCount + decrypt_string.decrypt(new int[]{3697,81,28,16,9,34,16,7,20,50,31,5,75}) + adNum + decrypt_string.decrypt(new int[]{10163,147,192,210,197,214,215,255,220,208,210,223,224,218,201,214,137}) + dataCount);
                int predictedAdLeft = totalAdCount - adNum; // number of oldest entries to evict
                // If fewer entries could be ranked than must be evicted, or none could, the whole
                // cache is cleared instead of evicting selectively.
                if (queueSize != 0 && queueSize >= predictedAdLeft) {
                    for (int i = 0; i < predictedAdLeft; i++) {
                        u oldest = priorityQueue.poll();
                        if (oldest != null) {
                            cache.u(u.f(oldest));
                        }
                    }
                } else {
                    cache.f();
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Does nothing for a null response, a null ad list, or adNum <= 0. Trimming runs before any
     * write, so the new ads are counted against the limit but are not themselves evicted. Each ad
     * is stored under ad.b(), so an ad with the same key replaces the earlier one.
     */
    public static void u(com.bytedance.sdk.openadsdk.core.oz.u adResponse, int adCode, int adNum) {
        if (adResponse == null || adResponse.f() == null) {
            return;
        }

        if (adNum <= 0) {
            return;
        }

        List<r> ads = adResponse.f();
        int adCount = ads.size();

        int codeId = adCode;
        String cacheSpType = codeId + decrypt_string.decrypt(new int[]{30819,60}) + decrypt_string.decrypt(new int[]{64384,240,242,229,230,229,244,227,232});

        try {
            u_2 cache = kd.u(cacheSpType);
            delete(adCode, adNum, cache, adCount);
            for (r ad : ads) {
                String originalJsonStr = ad.sw().toString();
                String encodedJsonString = com.bytedance.sdk.component.utils.u.f(originalJsonStr);
                JSONObject jo = new JSONObject();
                jo.put(decrypt_string.decrypt(new int[]{6881,145,147,132,190,135,132,149,130,137,190,149,136,140,132}), System.currentTimeMillis());
                jo.put(decrypt_string.decrypt(new int[]{60366,163,171,189,189,175,169,171}), encodedJsonString);
                cache.u(ad.b(), jo.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when ag_2.f().st() is not positive, when nothing is cached under the key, or
     * when decoding or parsing fails. In the failure case the entry stays in the cache. On success
     * the entry is removed, so each cached ad can be taken only once.
     */
    public static r u(String key, int codeId) {
        if (ag_2.f().st() <= 0) {
            return null;
        }
        String cacheSpType = codeId + decrypt_string.decrypt(new int[]{48434,109}) + decrypt_string.decrypt(new int[]{47920,64,66,85,86,85,68,83,88});
        u_2 cache = kd.u(cacheSpType);
        String value = cache.f(key, (String) null);
        if (!TextUtils.isEmpty(value)) {
            try {
                // Entries carrying the marker are wrapper JSON, and the encoded payload is read
                // from one of its fields. Other values are treated as the encoded payload
                // directly. Both forms are then decoded with utils.u.z.
                if (value.contains(decrypt_string.decrypt(new int[]{14661,53,55,32,26,35,32,49,38,45,26,49,44,40,32}))) {
                    JSONObject jo = new JSONObject(value);
                    value = jo.optString(decrypt_string.decrypt(new int[]{9007,66,74,92,92,78,72,74}));
                }
                String decryptValue = com.bytedance.sdk.component.utils.u.z(value);
                JSONObject jo = new JSONObject(decryptValue);
                r config = f_2.u(jo);
                // 用完删除
                cache.u(key);
                return config;
            } catch (Exception e) {

            }
        }
        return null;
    }

    private static boolean u(int code) {
        return (code == 3 || code == 7 || code == 8);
    }
}
