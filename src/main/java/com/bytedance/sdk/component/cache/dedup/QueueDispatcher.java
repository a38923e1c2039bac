/*
 * Queue-backed counterpart of ChainDispatcher: it builds one QueueHandler per enabled
 * ReportTimeUtils flag, each given the same topics queue and config, and routes calls through them
 * in construction order. Writes go to every handler, a delete returns the first successful result,
 * a read returns the first non-empty list, and consume stops at the first handler that accepts.
 * Unlike ChainDispatcher, handleEvent neither stamps a time nor filters null entries nor catches
 * errors.
 */
package com.bytedance.sdk.component.cache.dedup;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.config.ReportTimeUtils;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.AdEventQueueHandler;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.CustomQueueHandler;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.DefaultQueueHandler;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.QueueHandler;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.ReportQueueHandler;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.SecondaryQueueHandler;
import com.bytedance.sdk.component.eventlog.core.dispatch.queue.TriggerQueueHandler;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class QueueDispatcher implements Dispatcher2 {

    /**
     * Construction order is the priority order used by dispatch, queryList and consume.
     */
    private List<QueueHandler> handlers = new ArrayList<>();

    public QueueDispatcher(Queue<String> topics, LoaderContext config) {
        if (ReportTimeUtils.useDefaultStore(config)) {
            handlers.add(new DefaultQueueHandler(config.getDefaultSource(), topics, config));
        }
        if (ReportTimeUtils.useCustomStore(config)) {
            config.getSharedSource();
            EventSource sourceConfig;
            // Same source choice as ChainDispatcher: the custom source if set, otherwise the
            // shared one.
            if (config.getCustomSource() != null) {
                sourceConfig = config.getCustomSource();
            } else {
                sourceConfig = config.getSharedSource();
            }
            handlers.add(new CustomQueueHandler(sourceConfig, topics, config));
        }
        if (ReportTimeUtils.useReportStore(config)) {
            handlers.add(new ReportQueueHandler(config.getSharedSource(), topics, config));
        }
        if (ReportTimeUtils.useTriggerStore(config)) {
            handlers.add(new TriggerQueueHandler(config.getSharedSource(), topics, config));
        }
        if (ReportTimeUtils.useAdEventStore(config)) {
            handlers.add(new AdEventQueueHandler(config.getAdEventSource(), topics, config));
        }
        if (ReportTimeUtils.useSecondaryStore(config)) {
            handlers.add(new SecondaryQueueHandler(config.getSecondarySource(), topics, config));
        }
    }

    /**
     * A null entry is forwarded as is, and an exception from one handler propagates and skips the
     * remaining handlers.
     */
    @Override
    public void handleEvent(CacheEntry item, int handlers) {
        for (QueueHandler handler : this.handlers) {
            handler.enqueue(item);
        }
    }

    /**
     * Returns the first successful result, otherwise the last handler's result, or null when there
     * are no handlers.
     */
    @Override
    public CleanupResult dispatch(int handlers, List<CacheEntry> results) {
        CleanupResult result = null;
        for (QueueHandler handler : this.handlers) {
            result = handler.buildDeleteResult(handlers, results);
            if (result.isSuccess()) {
                break;
            }
        }
        return result;
    }

    @Override
    public List<CacheEntry> queryList(int handlers, CacheEntry item, List<String> excludeKeys) {
        for (QueueHandler handler : this.handlers) {
            List<CacheEntry> items = handler.takeExpired(handlers, item, excludeKeys, decrypt_string.decrypt(new int[]{55453,250,248,233}));
            if (items != null && items.size() != 0) {
                return items;
            }
        }
        return null;
    }

    /**
     * Delegates to each handler's own consume rather than an isFull check; the boolean parameter
     * is not passed on.
     */
    @Override
    public boolean consume(int handlers, boolean flag, String key, CacheEntry item) {
        for (QueueHandler handler : this.handlers) {
            if (handler.consume(handlers, key, item)) {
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
