/*
 * Fans cache entries out to a set of store backends chosen when the dispatcher is built, then
 * answers reads by asking those stores in turn. The constructor checks six ReportTimeUtils flags
 * against the LoaderContext. For each enabled flag it builds a store over the matching EventSource
 * and appends it to the handler list, so the list order sets which store is asked first.
 * handleEvent stamps the entry's time and enqueues it into every store. dispatch, queryEvents and
 * queryList stop at the first store giving a successful or non-empty answer, and consume returns
 * true as soon as any store reports full.
 */
package com.bytedance.sdk.component.cache.dedup;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.config.ReportTimeUtils;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.cache.store.AdEventUploader;
import com.bytedance.sdk.component.eventlog.core.dispatch.db.table.CustomCacheStore;
import com.bytedance.sdk.component.cache.store.DbCacheStore;
import com.bytedance.sdk.component.cache.store.DefaultCacheStore;
import com.bytedance.sdk.component.cache.store.EventReportUploader;
import com.bytedance.sdk.component.eventlog.core.dispatch.db.table.SecondaryCacheStore;
import com.bytedance.sdk.component.cache.store.TriggerSqlProvider;
import com.bytedance.sdk.component.log.ReportMetrics;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class ChainDispatcher implements Dispatcher2 {

    private DefaultCacheStore cacheHandler;

    private CustomCacheStore fileHandler;

    private EventReportUploader logWriter;

    private TriggerSqlProvider dbHandler;

    private AdEventUploader memHandler;

    private SecondaryCacheStore prefHandler;

    /**
     * Active stores in construction order; this order decides which store answers first in every
     * loop below. When no flag is enabled the list stays empty, so dispatch and the query methods
     * return null.
     */
    private List<DbCacheStore> handlers = new ArrayList<>();

    private LoaderContext config;

    private EventSource netHandler;

    /**
     * Holds the custom source when the config has one, otherwise whatever getSharedSource()
     * returns.
     */
    private EventSource sourceConfig;

    private EventSource logHandler;

    private EventSource dbSource;

    private EventSource memSource;

    private EventSource prefSource;

    public ChainDispatcher(LoaderContext config) {
        this.config = config;
        Context context = config.getContext();
        // The flags are checked independently, so any mix of the six stores, including none, can
        // be active at once.
        if (ReportTimeUtils.useDefaultStore(config)) {
            netHandler = this.config.getDefaultSource();
            cacheHandler = new DefaultCacheStore(context, netHandler, this.config);
            handlers.add(cacheHandler);
        }
        if (ReportTimeUtils.useCustomStore(config)) {
            if (this.config.getCustomSource() != null) {
                sourceConfig = this.config.getCustomSource();
            } else {
                sourceConfig = this.config.getSharedSource();
            }
            fileHandler = new CustomCacheStore(context, sourceConfig, this.config);
            handlers.add(fileHandler);
        }
        if (ReportTimeUtils.useReportStore(config)) {
            logHandler = this.config.getSharedSource();
            logWriter = new EventReportUploader(context, logHandler, this.config);
            handlers.add(logWriter);
        }

        if (ReportTimeUtils.useTriggerStore(config)) {
            dbSource = this.config.getSharedSource();
            dbHandler = new TriggerSqlProvider(context, dbSource, this.config);
            handlers.add(dbHandler);
        }

        if (ReportTimeUtils.useAdEventStore(config)) {
            memSource = this.config.getAdEventSource();
            memHandler = new AdEventUploader(context, memSource, this.config);
            handlers.add(memHandler);
        }
        if (ReportTimeUtils.useSecondaryStore(config)) {
            prefSource = this.config.getSecondarySource();
            prefHandler = new SecondaryCacheStore(context, prefSource, this.config);
            handlers.add(prefHandler);
        }
    }

    /**
     * The int parameter shadows the field of the same name, which is why the loop reads
     * this.handlers.
     */
    @Override
    public void handleEvent(CacheEntry item, int handlers) {
        if (item == null) {
            return;
        }
        try {
            // The time is set once before the fan-out, so every store receives the entry with the
            // same timestamp.
            item.setTimestamp(System.currentTimeMillis());
            for (DbCacheStore handler : this.handlers) {
                handler.enqueue(item);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ReportMetrics.record(StatsKeys.SAVE_ERROR.getName(), 1, 
                    config);
        }
    }

    /**
     * Asks the stores in order and returns the first CleanupResult that reports success. If none
     * succeeds, the last store's result is returned, and with no stores the result is null.
     */
    @Override
    public CleanupResult dispatch(int handlers, List<CacheEntry> results) {
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{51966,154,156,189,159,157,150,155,222,150,159,144,154,146,155,172,155,141,139,146,138,222,141,138,159,140,138}), config);
        CleanupResult first = null;
        for (DbCacheStore handler : this.handlers) {
            first = handler.buildDeleteResult(handlers, results);
            if (first.isSuccess()) {
                break;
            }
        }
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{2612,80,86,119,85,87,92,81,20,92,85,90,80,88,81,102,81,71,65,88,64,20,81,90,80}), config);
        return first;
    }

    /**
     * Returns the first non-null, non-empty list from trimOverflow, which takes its arguments in
     * the order source, limit, event; returns null when every store gives nothing.
     */
    public List<CacheEntry> queryEvents(CacheEntry event,
                                   int limit, int source) {
        for (DbCacheStore handler : this.handlers) {
            List<CacheEntry> items = handler.trimOverflow(source, limit, event);
            if (items != null && items.size() != 0) {
                return items;
            }
        }
        return null;
    }

    /**
     * First non-empty list from takeExpired wins; the extra string argument is a fixed value
     * passed identically to each store.
     */
    @Override
    public List<CacheEntry> queryList(int handlers, CacheEntry item, List<String> excludeKeys) {
        for (DbCacheStore handler : this.handlers) {
            List<CacheEntry> items = handler.takeExpired(handlers, item, excludeKeys, decrypt_string.decrypt(new int[]{13908,48,54}));
            if (items != null && items.size() != 0) {
                return items;
            }
        }
        return null;
    }

    /**
     * Only the int, key and entry reach the stores; the boolean is not forwarded. Returns true at
     * the first store whose isFull check is true, and false when none is or no store exists.
     */
    @Override
    public boolean consume(int handlers, boolean flag, String key, CacheEntry item) {
        for (DbCacheStore handler : this.handlers) {
            if (handler.isFull(handlers, key, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null whatever the arguments.
     */
    @Override
    public List<CacheEntry> queryByKey(int maxSize, CacheEntry filter, String sql) {
        return null;
    }
}
