// Stand-in for the GDT SDK's page queue of one position.
package com.qq.e.comm.plugin.pagecache3;

import com.qq.e.comm.plugin.pagecache2.PageBatch;

import org.json.JSONObject;

public interface PageSource {

    PageBatch getBatch();

    void replace(PageBatch batch, boolean persist);

    void store(PageBatch batch, boolean persist);

    /**
     * Takes the next page off the queue; its data is null when the queue is empty.
     */
    PageInfo2 next();

    void addPage(String key, JSONObject page);

    boolean add(JSONObject item);

    boolean enablePaging(boolean enabled);

    int size();

    int count();

    void addToQueue(JSONObject item);

    void addPending(JSONObject item);

    void flush();
}
