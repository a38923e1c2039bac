// Stand-in for the GDT SDK's page queue of one position.
package com.qq.e.comm.plugin.pagecache3;

import com.qq.e.comm.plugin.pagecache2.PageBatch;

import org.json.JSONObject;

public interface PageSource {

    default PageBatch getBatch() {
        return getPageList();
    }

    default void replace(PageBatch batch, boolean persist) {
        setPageList(batch, persist);
    }

    default void store(PageBatch batch, boolean persist) {
        addPages(batch, persist);
    }

    /**
     * Takes the next page off the queue; its data is null when the queue is empty.
     */
    PageInfo2 next();

    default void addPage(String key, JSONObject page) {
        add(page);
    }

    /**
     * Keeps an item not held yet.
     */
    default boolean add(JSONObject item) {
        if (item == null || containsItem(item)) {
            return false;
        }
        persistItem(item);
        return true;
    }

    /**
     * A source without paging: nothing changes.
     */
    default boolean enablePaging(boolean enabled) {
        return false;
    }

    int size();

    /**
     * A source that does not count the pages handed out answers 0.
     */
    default int count() {
        return 0;
    }

    default void addToQueue(JSONObject item) {
        add(item);
    }

    /**
     * A source without a pending list keeps the item at once.
     */
    default void addPending(JSONObject item) {
        add(item);
    }

    default void flush() {
        persistAsync();
    }

    void addPages(PageBatch list, boolean archive);

    void refresh(String targetId, JSONObject fresh);

    void setPendingConfig(JSONObject config);

    boolean checkAvailable(boolean shouldReport);

    PageBatch getPageList();

    void setPageList(PageBatch list, boolean persist);

    void persistAsync();

    boolean containsItem(JSONObject item);

    /** Keeps a validated fresh item. */
    void persistItem(JSONObject item);
}
