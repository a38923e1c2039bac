// Stand-in for the GDT SDK's in-memory page queue of one position.
package com.qq.e.comm.plugin.pagecache3;

import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.pagecache2.PageBatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PageSourceImpl implements PageSource {

    private volatile PageBatch batch = new PageBatch(new CopyOnWriteArrayList<JSONObject>());
    private final List<JSONObject> pending = new ArrayList<>();
    private JSONObject pendingConfig;
    private boolean paging;
    private int taken;

    /**
     * One queue per position; the pages are held in memory only.
     */
    public PageSourceImpl(String posId, AdItem2 adSetting) {
    }

    @Override
    public PageBatch getBatch() {
        return batch;
    }

    @Override
    public void replace(PageBatch batch, boolean persist) {
        this.batch = batch != null ? batch : new PageBatch(new CopyOnWriteArrayList<JSONObject>());
    }

    @Override
    public void store(PageBatch batch, boolean persist) {
        if (batch != null) {
            this.batch.getItems().addAll(batch.getItems());
        }
    }

    @Override
    public synchronized PageInfo2 next() {
        PageInfo2 page = new PageInfo2();
        List<JSONObject> items = batch.getItems();
        if (!items.isEmpty()) {
            page.setData(items.remove(0));
            page.setPosition(taken++);
        }
        return page;
    }

    @Override
    public void addPage(String key, JSONObject page) {
        add(page);
    }

    @Override
    public boolean add(JSONObject item) {
        List<JSONObject> items = batch.getItems();
        if (item == null || items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    @Override
    public boolean enablePaging(boolean enabled) {
        boolean changed = paging != enabled;
        paging = enabled;
        return changed;
    }

    @Override
    public int size() {
        return batch.getItems().size();
    }

    /**
     * Pages handed out by next so far.
     */
    @Override
    public int count() {
        return taken;
    }

    @Override
    public void addToQueue(JSONObject item) {
        add(item);
    }

    @Override
    public synchronized void addPending(JSONObject item) {
        pending.add(item);
    }

    @Override
    public synchronized void flush() {
        for (JSONObject item : pending) {
            add(item);
        }
        pending.clear();
    }

    @Override
    public void addPages(PageBatch list, boolean archive) {
        store(list, archive);
    }

    /**
     * Keeps the fresh item; a pending config is taken instead and consumed.
     */
    @Override
    public void refresh(String targetId, JSONObject fresh) {
        if (pendingConfig != null) {
            fresh = pendingConfig;
            pendingConfig = null;
        }
        if (fresh != null) {
            persistItem(fresh);
        }
    }

    @Override
    public void setPendingConfig(JSONObject config) {
        pendingConfig = config;
    }

    @Override
    public boolean checkAvailable(boolean shouldReport) {
        return size() > 0;
    }

    @Override
    public PageBatch getPageList() {
        return batch;
    }

    @Override
    public void setPageList(PageBatch list, boolean persist) {
        replace(list, persist);
    }

    /**
     * The pages are held in memory only: there is nothing to write.
     */
    @Override
    public void persistAsync() {
    }

    @Override
    public boolean containsItem(JSONObject item) {
        return batch.getItems().contains(item);
    }

    @Override
    public void persistItem(JSONObject item) {
        add(item);
    }
}
