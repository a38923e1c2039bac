// Stand-in for the GDT SDK's page cache loader listener (makes items, receives results).
package com.qq.e.comm.plugin.pagecache;

import com.qq.e.comm.plugin.adconfig.AdItem;

import java.util.List;

public interface CacheListener<T> {

    /**
     * The item for one source entry, or null when none is ready for it.
     */
    T createItem(AdItem entry);

    void onResult(T item, AdItem success, List<AdItem> fail, AdItem outOfRange);

    void notifySuccess(T item, int index);

    void notifyError(T item, int adLevel, String errMsg);
}
