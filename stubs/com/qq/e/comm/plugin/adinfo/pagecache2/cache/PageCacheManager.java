// Stand-in for the GDT SDK's page cache store of one container (keeps the cached page responses in order).
package com.qq.e.comm.plugin.adinfo.pagecache2.cache;

import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.pagecache2.CharDecoderState;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PageCacheManager {

    public interface FetchCallback {
        void onHit(CacheEntry entry);

        void onMiss(CacheEntry entry);
    }

    public interface PreloadListener {
        void onPreloaded(AdItem adItem, ReportContext context, int errorCode);
    }

    private final String containerId;
    private final ReportInfo reportInfo;
    private final AdItem2 placement;
    private final List<CacheEntry> entries = new ArrayList<>();
    private int pageSize = 1;

    public PageCacheManager(String containerId, ReportInfo reportInfo, AdItem2 placement) {
        this.containerId = containerId;
        this.reportInfo = reportInfo;
        this.placement = placement;
    }

    public synchronized void put(JSONObject response) {
        entries.add(new CacheEntry(response, System.currentTimeMillis()));
    }

    public void putAll(CharDecoderState result) {
        putAll(result, false);
    }

    public synchronized void putAll(CharDecoderState result, boolean replace) {
        if (replace) {
            entries.clear();
        }
        for (JSONObject item : result.getItems()) {
            put(item);
        }
    }

    /**
     * Offers a held response to the cache; false when there is none.
     */
    public synchronized boolean offer(JSONObject response) {
        if (response == null) {
            return false;
        }
        put(response);
        return true;
    }

    public synchronized boolean hasCache(boolean strict) {
        return strict ? entries.size() >= pageSize : !entries.isEmpty();
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized boolean isActive() {
        return !entries.isEmpty();
    }

    public int getPageSize() {
        return pageSize;
    }

    public synchronized List<JSONObject> getCachedItems() {
        List<JSONObject> items = new ArrayList<>();
        for (CacheEntry entry : entries) {
            items.add(entry.getData());
        }
        return items;
    }

    /**
     * Takes the oldest cached entry, or null when the cache is empty.
     */
    public synchronized CacheEntry get(AdItem adItem) {
        return entries.isEmpty() ? null : entries.remove(0);
    }

    public void fetch(AdItem adItem, FetchCallback callback) {
        CacheEntry entry = get(adItem);
        if (entry != null) {
            callback.onHit(entry);
        } else {
            callback.onMiss(null);
        }
    }

    public void preload(String preloadData, JSONObject cachedResponse, AdItem adItem, ReportContext context,
                        PreloadListener listener) {
        listener.onPreloaded(adItem, context, 0);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
