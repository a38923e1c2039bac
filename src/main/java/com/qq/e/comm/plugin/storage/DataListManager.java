/*
 * Keeps an in-memory queue of records, capped at 1000, and leaves persistence, reporting and
 * cleanup to subclasses through abstract callbacks. add appends a record and evicts the oldest
 * entries first once the cap is reached. refresh merges a copy of the queue with whatever
 * loadCachedItems returns, and passes the result to reportItems only when it is non-empty. remove
 * drops the given records, stamps lastFetchTime in seconds and passes their non-negative ids to
 * onItemsRemoved. clearAll empties the queue and hands its former contents to onCleared.
 */
package com.qq.e.comm.plugin.storage;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import yaq.gdtadv;

public abstract class DataListManager<T extends Record> {

    public Context context;

    private boolean paused;

    /**
     * 上次移除数据的时间戳（秒）
     */
    private long lastFetchTime = 0;


    /**
     * Kept in insertion order with the oldest record at the head, so eviction in add removes from
     * the front of the list.
     */
    public List<T> items = new LinkedList<T>();

    public DataListManager(Context context) {
        this.context = context;
    }


    private void reportItems(List<T> items) {
        gdtadv.getVresult(2, 0, this, items);
    }


    public void refresh() {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{38498, 49, 22, 3, 16, 22, 66, 1, 13, 15, 15, 11, 22, 66, 17, 22, 3, 22, 66, 6, 3, 22, 3}));
        // The queue is copied first so that appending the cached items never changes the live
        // queue. A null or empty cache means only the queued records are reported.
        List<T> allItems = new ArrayList<>(items);
        List<T> onDiskItems = loadCachedItems();
        if (onDiskItems != null && onDiskItems.size() > 0) {
            allItems.addAll(onDiskItems);
        }
        // When both the queue and the cache are empty, nothing is reported.
        if (allItems.size() > 0) {
            reportItems(allItems);
        }
    }

    public void add(T record) {
        if (record == null) {
            return;
        }

        // For example, with 1000 records queued, overflow is 1000 - 1000 + 1 = 1. The oldest
        // record is removed and the new one takes its place, so the size stays at 1000.
        if (items.size() >= 1000) {
            int overflow = items.size() - // 当前队列大小
                    1000 +        // 上报上限
                    1;              // 腾出一个位置
            Iterator<T> iter = items.iterator();

            while (overflow > 0 && iter.hasNext()) {
                iter.next();
                iter.remove();
                overflow--;
            }
        }

        items.add(record);
        Logger2.logArgs(decrypt_string.decrypt(new int[]{38752, 33, 4, 4, 64, 19, 20, 1, 20, 64, 4, 1, 20, 1, 90, 64}) + record + decrypt_string.decrypt(new int[]{36363, 39, 43, 127, 100, 127, 106, 103, 49, 43}) + items.size());
    }

    public void onLoaded(final List<T> data) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{58978, 49, 7, 12, 6, 66, 17, 22, 3, 22, 66, 4, 3, 11, 14, 7, 6}));
    }

    public abstract void onDataChanged(final List<T> data);


    public abstract void onItemsRemoved(Set<Integer> ids);

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public abstract List<T> loadCachedItems();

    /**
     * Null entries are skipped. For each other entry, LinkedList.remove drops only the first equal
     * record in the queue. Records with a negative id are still removed from the queue but are
     * left out of the id set, so onItemsRemoved may receive an empty set.
     */
    public void remove(List<T> itemsToRemove) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{21105, 34, 20, 31, 21, 81, 2, 5, 16, 5, 81, 2, 4, 18, 18, 20, 2, 2}));
        // The timestamp is set before the loop, so it is updated even when the list is empty.
        lastFetchTime = System.currentTimeMillis() / 1000;// 单位秒
        Set<Integer> removedIds = new HashSet<>();
        for (T item : itemsToRemove) {
            if (item == null) {
                continue;
            }
            if (item.getId() >= 0) {
                removedIds.add(item.getId());
            }
            items.remove(item);
        }

        onItemsRemoved(removedIds);
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }


    public abstract void onCleared(List<T> allItems);

    public boolean isPaused() {
        return paused;
    }

    public abstract boolean canRefresh();

    public void refreshIfNeeded() {
        if (canRefresh()) {
            refresh();
        }
    }

    /**
     * The snapshot is taken before clearing, so onCleared still receives the records that were
     * dropped.
     */
    public void clearAll() {
        List<T> allItems = new ArrayList<>(items);
        items.clear();
        onCleared(allItems);
    }

}
