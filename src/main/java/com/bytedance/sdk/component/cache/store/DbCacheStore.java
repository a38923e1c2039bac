/*
 * Buffers cache entries in memory and writes them to a database table in batches on a background
 * handler, and also counts, trims and deletes the stored rows. enqueue adds accepted entries to
 * pendingEntries under the instance lock and posts flushTask at most once per delay. flushTask
 * copies and clears the queue under that lock, then calls persist outside it. Subclasses supply
 * the table name, the acceptance test and the query and delete logic. The quota source, when
 * present, sets the limits checked by trimOverflow and isFull.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.bytedance.sdk.component.handler.BackgroundHandler;
import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.cache.dedup.AbstractStore;
import com.bytedance.sdk.component.cache.dedup.CleanupResult;
import com.bytedance.sdk.component.database.EventDbHelper;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DbCacheStore extends AbstractStore implements CacheCleaner {
    private final Context appContext;
    /**
     * Passed to every EventDbHelper call and logger call, and read for the error tag in
     * removeEntries.
     */
    private LoaderContext logConfig;
    /**
     * Optional limit source; when null, trimOverflow returns null and isFull and hasPending both
     * return false without touching the database.
     */
    private EventSource quota;
    /**
     * Entries accepted but not yet persisted; guarded by the instance lock in enqueue,
     * removeEntries and flushTask.
     */
    public final List<CacheEntry> pendingEntries = new ArrayList<CacheEntry>();
    /**
     * True while a flushTask post is outstanding, so repeated enqueue calls post only one task.
     */
    private boolean scheduled = false;
    // Takes the queued entries under the lock and persists them outside of it.
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            List<CacheEntry> batch;
            synchronized (DbCacheStore.this) {
                if (pendingEntries.isEmpty()) {
                    scheduled = false;
                    return;
                }
                // Copying before clearing lets persist run without holding the lock, so enqueue is
                // not blocked by the database insert.
                batch = new ArrayList<CacheEntry>(pendingEntries);
                pendingEntries.clear();
                scheduled = false;
            }
            persist(batch);
        }
    };

    public DbCacheStore(Context context, LoaderContext config, EventSource quota) {
        appContext = context;
        logConfig = config;
        this.quota = quota;
    }

    public abstract String getTableName();

    public abstract boolean accepts(CacheEntry entry);

    public abstract List<CacheEntry> queryEntries(int source, String where, int mode);

    public abstract List<CacheEntry> queryAllEntries(String where, int mode);

    public abstract String delete(List<CacheEntry> entries);

    public Context getContext() {
        return appContext;
    }

    /**
     * Reads one integer from the first column of the first row of a one-column query on this
     * table. It returns 0 when the cursor is null or any step throws, so a failed query reads as
     * an empty table.
     */
    public int queryCount() {
        int rows = 0;
        Cursor cursor = null;
        try {
            String[] columns = new String[]{
                    decrypt_string.decrypt(new int[]{42370, 225, 237, 247, 236, 246, 170, 179, 171})
            };
            cursor = EventDbHelper.query(getContext(), getTableName(), columns, null, null, null, null, null, logConfig);
            if (cursor != null) {
                // The result of moveToFirst is not checked; if there is no row, getInt throws, the
                // exception is swallowed and rows stays 0.
                cursor.moveToFirst();
                rows = cursor.getInt(0);
            }
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
        }
        return rows;
    }

    /**
     * Acts only with a quota, a non-null accepted entry and a source that passes
     * CacheLog.isOneOrTwo. The overflow, count minus limit, goes in queryEntries' first parameter
     * and source in its third; for example count 120 and limit 100 passes 20. Otherwise it returns
     * null.
     */
    public List<CacheEntry> trimOverflow(int source, int limit, CacheEntry entry) {
        if (quota != null && entry != null && CacheLog.isOneOrTwo(source) && accepts(entry)) {
            int count = quota.getCount();
            if (count > limit) {
                return queryEntries(count - limit, decrypt_string.decrypt(new int[]{
                        37650, 77, 123, 118
                }), source);
            }
        }
        return null;
    }

    public synchronized void enqueue(CacheEntry entry) {
        // Entries with a null payload or an empty event id are dropped without notice.
        if (accepts(entry) && entry.getPayload() != null && !TextUtils.isEmpty(entry.getEventId())) {
            pendingEntries.add(entry);
            scheduleFlush();
        }
    }

    // Entries are deleted only for the status codes 200, -1 and -3.
    public CleanupResult buildDeleteResult(int limit, List<CacheEntry> entries) {
        // Success is true whenever the first entry is non-null and accepted, even when nothing is
        // deleted; for example, code 500 leaves the rows and sets a message ending in 500. A null
        // or empty list, or an unaccepted first entry, gives success false and no message.
        CleanupResult result = new CleanupResult();
        if (entries != null && entries.size() != 0 && entries.get(0) != null && accepts(entries.get(0))) {
            if (limit != 200 && limit != -1 && limit != -3) {
                result.setMessage(decrypt_string.decrypt(new int[]{
                        19043, 0, 12, 7, 6, 89
                }) + limit);
            } else {
                result.setMessage(delete(entries));
            }
            result.setSuccess(true);
            return result;
        }
        result.setSuccess(false);
        return result;
    }

    public void persist(List<CacheEntry> entries) {
        // Called from flushTask with a private batch copy, outside the lock.
        EventDbHelper.insert(getContext(), getTableName(), entries, logConfig);
    }

    @Override
    public List<CacheEntry> takeExpired(int sourceId, CacheEntry entry, List<String> keys, String prefix) {
        // Loads entries for sourceId, drops those whose event id is in keys, and returns the rest
        // only if any remain; otherwise null.
        List<CacheEntry> expired = queryAllEntries(decrypt_string.decrypt(new int[]{63550, 97, 87, 90}), sourceId);
        if (removeMatching(expired, keys)) {
            TaggedLogger.logDebug(
                    decrypt_string.decrypt(new int[]{27954, 86, 80, 18}) + prefix + decrypt_string.decrypt(new int[]{55641, 121}) + getTableName() + decrypt_string.decrypt(new int[]{10175, 159, 216, 218, 203, 159, 204, 214, 197, 218, 133}) + expired.size(),
                    logConfig
            );
            return expired;
        }
        return null;
    }

    @Override
    public boolean isFull(int source, String prefix, CacheEntry entry) {
        boolean full = false;
        if (quota == null) {
            return full;
        }
        int count = queryCount();
        int limit = quota.getLimit();
        TaggedLogger.logInfo(
                decrypt_string.decrypt(new int[]{35724, 239, 228, 233, 239, 231, 172, 232, 238, 172}) + getTableName() + decrypt_string.decrypt(new int[]{32818, 18, 81, 93, 71, 92, 70, 8}) + count + decrypt_string.decrypt(new int[]{44798, 222, 179, 159, 134, 189, 159, 157, 150, 155, 189, 145, 139, 144, 138, 196}) + limit + decrypt_string.decrypt(new int[]{61707, 43, 102, 110, 120, 120, 106, 108, 110, 49}) + CacheLog.describeCode(source),
                logConfig
        );
        return count >= limit ? true : full;
    }

    /**
     * Removes queued entries whose event id is in keys before they are flushed; rows already
     * persisted are not touched here.
     */
    public synchronized void removeEntries(List<String> keys) {
        if (keys != null && !keys.isEmpty()) {
            try {
                // This walks pendingEntries under the same store lock that enqueue and the
                // flush task hold.
                Iterator iterator = pendingEntries.iterator();
                while (iterator.hasNext()) {
                    CacheEntry entry = (CacheEntry) iterator.next();
                    if (entry != null) {
                        String key = entry.getEventId();
                        if (!TextUtils.isEmpty(key) && keys.contains(key)) {
                            iterator.remove();
                        }
                    }
                }

            } catch (Throwable e) {
                String message = getTableName() + decrypt_string.decrypt(new int[]{
                        31613, 25, 24, 17, 24, 9, 24, 48, 24, 16, 49, 20, 14, 9, 71, 93
                }) + e.getMessage();
                String prefix = logConfig.getTag();
                TaggedLogger.reportError(
                        decrypt_string.decrypt(new int[]{
                                55636, 16, 22, 29, 58, 39, 49, 38, 32, 25, 49, 57, 6, 49, 36, 59
                        }),
                        message,
                        prefix
                );
            }
        }
    }

    @Override
    public boolean hasPending(String prefix) {
        int count;
        boolean found = false;
        if (quota == null) {
            return found;
        }
        count = queryCount();
        TaggedLogger.logInfo(
                decrypt_string.decrypt(new int[]{
                        50491, 88, 83, 94, 88, 80, 27, 93, 87, 78, 72, 83, 27, 95, 89, 27
                }) + getTableName() + decrypt_string.decrypt(new int[]{532, 52, 119, 123, 97, 122, 96, 46}) + count,
                logConfig
        );
        return count >= 1 ? true : found;
    }

    /**
     * Removes, in place, entries whose non-empty event id appears in keys. It returns whether the
     * list is still non-empty; after an exception the removal may be partial, yet the result still
     * reflects the list's remaining size.
     */
    private boolean removeMatching(List<CacheEntry> entries, List<String> keys) {
        if (entries != null && !entries.isEmpty() && keys != null && !keys.isEmpty()) {
            try {
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    CacheEntry entry = (CacheEntry) iterator.next();
                    if (entry != null) {
                        String key = entry.getEventId();
                        if (!TextUtils.isEmpty(key) && keys.contains(key)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Throwable e) {

                String message = decrypt_string.decrypt(new int[]{
                        37787, 255, 254, 247, 254, 239, 254, 214, 254, 246, 215, 242, 232, 239, 161, 187
                }) + e.getMessage();
                LoaderContext lc = logConfig;
                TaggedLogger.logError(
                        decrypt_string.decrypt(new int[]{
                                64269, 73, 79, 68, 99, 126, 104, 127, 121, 64, 104, 96, 95, 104, 125, 98
                        }),
                        message,
                        lc
                );
            }
        }
        return entries != null && !entries.isEmpty();
    }

    /**
     * Only called from enqueue while the lock is held, so the check and set of scheduled cannot
     * interleave with flushTask resetting it. The delay comes from BackgroundHandler.getTimeout().
     */
    private void scheduleFlush() {
        if (!scheduled) {
            BackgroundHandler.getHandler().postDelayed(flushTask, BackgroundHandler.getTimeout());
            scheduled = true;
        }
    }
}
