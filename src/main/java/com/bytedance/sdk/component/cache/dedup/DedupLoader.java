/*
 * Deduplicating front over two dispatchers: a queue-backed loader that shares the pendingIds
 * queue, and a chained store. Events go to the loader when the settings switch is on and the type
 * is not 5, and always to the store. Queries ask the loader first, then fall back to or merge with
 * the store, and every key handed out is recorded in pendingIds. Dispatching those entries later
 * removes their keys, so the expected order is query, then dispatch the returned entries, which
 * keeps a pending entry from being returned twice.
 */
package com.bytedance.sdk.component.cache.dedup;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 支持判重的Loader
 */
public class DedupLoader implements Dispatcher2 {

    private final Dispatcher2 cacheLoader;

    private final ChainDispatcher store;

    private LoaderContext context;

    /**
     * Keys of entries returned by queryByKey and not yet dispatched; the same queue object is
     * passed to the QueueDispatcher, so both see the same contents.
     */
    private final Queue<String> pendingIds = new ConcurrentLinkedQueue<>();


    public DedupLoader(LoaderContext context) {
        this.context = context;
        this.cacheLoader = new QueueDispatcher(pendingIds, context);
        this.store = new ChainDispatcher(this.context);
    }


    /**
     * The loader is written before the store; type 5 and a disabled switch skip the loader, but a
     * non-null event still reaches the store.
     */
    @Override
    public synchronized void handleEvent(CacheEntry event, int type) {
        //判重平台单独开关，需判断是否开启
        if (type != 5
                && context.getSettings().isEnabled(context.getContext()) && cacheLoader != null && event != null) {
            //先添加到判重平台
            cacheLoader.handleEvent(event, type);
        }
        if (store != null && event != null) {
            //然后写入store
            store.handleEvent(event, type);
        }
    }

    /**
     * Runs three steps in order, each with its own catch, so a failure in one still lets the later
     * steps run; only the store's result, or a failure result built from the store's exception, is
     * returned.
     */
    @Override
    public synchronized CleanupResult dispatch(int type, List<CacheEntry> list) {
        // Clears the dispatched keys from pendingIds so later queries may return them again; each
        // remove takes out a single occurrence of the key.
        try {
            for (CacheEntry event : list) {
                pendingIds.remove(event.getKey());
            }
        } catch (Throwable e) {
            CleanupResult errorResult = new CleanupResult();
            errorResult.setSuccess(false);
            errorResult.setMessage(decrypt_string.decrypt(new int[]{18635, 184, 174, 165, 175, 162, 165, 172, 235, 174, 179, 168, 174, 187, 191, 162, 164, 165, 241}) + e.getMessage());
            TaggedLogger.logError(e.getMessage(), context);
        }

        try {
            cacheLoader.dispatch(type, list);
        } catch (Throwable th) {
            CleanupResult errorResult = new CleanupResult();
            errorResult.setSuccess(false);
            errorResult.setMessage(decrypt_string.decrypt(new int[]{16941, 64, 72, 64, 13, 72, 85, 78, 72, 93, 89, 68, 66, 67, 23}) + th.getMessage());
            TaggedLogger.logError(th.getMessage(), context);
        }

        // The store's outcome decides the return value; errors from the two earlier steps are only
        // logged.
        try {
            CleanupResult dispatcherResult = store.dispatch(type, list);
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{1159, 216, 227, 226, 235, 226, 243, 226}), decrypt_string.decrypt(new int[]{4286, 158, 221, 209, 218, 219, 132}) + type, context);
            return dispatcherResult;
        } catch (Exception e) {
            CleanupResult finalResult = new CleanupResult();
            finalResult.setSuccess(false);
            finalResult.setMessage(decrypt_string.decrypt(new int[]{48340, 176, 182, 244, 177, 172, 183, 177, 164, 160, 189, 187, 186, 238}) + e.getMessage());
            TaggedLogger.logError(e.getMessage(), context);
            return finalResult;
        }
    }


    /**
     * The excludedIds argument is not read; exclusion relies on the pendingIds snapshot.
     */
    @Override
    public synchronized List<CacheEntry> queryByKey(int type, CacheEntry limit, String excludedIds) {
        //先去判重平台查询
        List<CacheEntry> results = cacheLoader.queryList(type, limit, null);
        // With no loader results, the store is queried with a snapshot of pendingIds as the
        // exclusion list.
        if (null == results || 0 == results.size()) {
            //判重平台无结果时再查询store，并剔除已在队列中的id
            List<String> cachedIds = new ArrayList<>(pendingIds);
            int cachedSize = cachedIds.size();
            results = store.queryList(type, limit, cachedIds);
            if (null != results && results.size() != 0) {
                int resultsSize = results.size();
                // Keying by getKey drops duplicate keys from the store (the last one wins) before
                // the pending keys are removed again here as well.
                Map<String, CacheEntry> map = new HashMap<>();
                for (CacheEntry event : results) {
                    map.put(event.getKey(), event);
                }

                // Example: the store returns a, b, b, c and b is pending; the map holds a, b, c,
                // removing b leaves a and c, and order follows the HashMap, not the store.
                if (cachedSize != 0) {
                    for (String key : cachedIds) {
                        if (map.get(key) != null) {
                            map.remove(key);
                        }
                    }
                }

                // The store's own list is cleared and refilled, so the returned list is the one
                // the store produced.
                results.clear();
                Set<String> invalidIds = map.keySet();

                int size = map.size();
                for (String id : invalidIds) {
                    results.add(map.get(id));
                }
                String summary = resultsSize + decrypt_string.decrypt(new int[]{ 53141, 202
                }) + cachedSize + decrypt_string.decrypt(new int[]{ 35775, 224
                }) + size + decrypt_string.decrypt(new int[]{ 28528, 47
                }) + results.size() + decrypt_string.decrypt(new int[]{ 37285, 250
                }) + type;
            } else {
                String summary = cachedSize + decrypt_string.decrypt(new int[]{ 39311, 208
                }) + type;
            }
        } else if (type != 1 && type != 2) {
            String summary = results.size() + decrypt_string.decrypt(new int[]{ 49376, 191
            }) + type;
        } else {
            //类型1、2时合并store中的数据，已在队列中的id不重复返回
            int loaderSize = results.size();
            // For types 1 and 2 the store is asked for as many events as the loader returned,
            // using the first loader entry as the reference point.
            List<CacheEntry> dbResults = store.queryEvents(results.get(0),
                    loaderSize, type);
            if (dbResults != null && dbResults.size() != 0) {
                int dbSize = dbResults.size();
                Map<String, CacheEntry> mapCache = new HashMap<>();
                for (CacheEntry event : dbResults) {
                    mapCache.put(event.getKey(), event);
                }

                List<String> queuedIds = new ArrayList<>(pendingIds);
                int queuedSize = queuedIds.size();
                // Store events whose key is already pending are dropped so they are not handed out
                // twice.
                for (CacheEntry dbEvent : dbResults) {
                    boolean isExist = false;
                    for (String id : queuedIds) {
                        if (TextUtils.equals(dbEvent.getKey(), id)) {
                            isExist = true;
                            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{ 36966, 70, 2, 19, 22, 10, 15, 5, 7, 18, 3, 70, 2, 3, 10, 3, 18, 3, 70
                            }), context);
                            break;
                        }
                    }

                    if (isExist) {
                        mapCache.remove(dbEvent.getKey());
                    }
                }

                // Loader entries are added last, so on a shared key the loader's entry replaces
                // the store's.
                for (CacheEntry event : results) {
                    mapCache.put(event.getKey(), event);
                }

                results.clear();
                // Example: the loader returns x, y and the store returns y, z, w with z pending;
                // the merge holds x, y (from the loader) and w, so three entries are returned.
                int mergedSize = mapCache.size();
                results.addAll(mapCache.values());
                String summary = loaderSize + decrypt_string.decrypt(new int[]{ 14763, 244
                }) + dbSize + decrypt_string.decrypt(new int[]{ 54510, 177
                }) + queuedSize + decrypt_string.decrypt(new int[]{ 27881, 182
                }) + mergedSize + decrypt_string.decrypt(new int[]{ 46708, 43
                }) + type;
                dbResults.clear();
            } else {
                String summary = loaderSize + decrypt_string.decrypt(new int[]{ 39687, 88
                }) + type;
            }
        }

        // Every returned key is queued as pending, even if it is already there; a null or empty
        // result becomes a new empty list, so callers never get null.
        if (null != results && !results.isEmpty()) {
            for (CacheEntry event : results) {
                pendingIds.offer(event.getKey());
            }
        } else {
            results = new ArrayList<>();
        }

        return results;
    }

    /**
     * The loader is tried first; only for types 1 and 2 does a loader miss fall through to the
     * store, and every other type returns false on a loader miss.
     */
    @Override
    public synchronized boolean consume(int type, boolean success, String eventId, CacheEntry limit) {
        //判重平台成功直接结束
        if (cacheLoader.consume(type, success, eventId, limit)) {
            TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{ 29053, 34, 18, 13, 9
            }), decrypt_string.decrypt(new int[]{ 43868, 63, 61, 63, 52, 57, 17, 61, 50, 61, 59, 57, 46, 124, 63, 52, 57, 63, 55, 124, 46, 57, 47, 41, 48, 40, 124, 102, 124, 49, 57, 49, 51, 46, 37, 124, 49, 57, 57, 40, 124
            }) + eventId, context);
            return true;
        } else if (type == 1 || type == 2) {
            //判重平台失败再走store
            if (store.consume(type, success, eventId, limit)) {
                TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{ 2864, 111, 95, 64, 68
                }), decrypt_string.decrypt(new int[]{ 63401, 202, 200, 202, 193, 204, 228, 200, 199, 200, 206, 204, 219, 137, 202, 193, 204, 202, 194, 137, 219, 204, 218, 220, 197, 221, 137, 147, 137, 205, 203, 137, 196, 204, 204, 221, 137
                }) + eventId, context);
                return true;
            }
        }

        return false;
    }

    //本类不单独提供该查询
    @Override
    public List<CacheEntry> queryList(int type, CacheEntry limit, List<String> excludedIds) {
        // Always returns null, so this queue-style query has to be made on the wrapped dispatchers
        // rather than here.
        return null;
    }
}
