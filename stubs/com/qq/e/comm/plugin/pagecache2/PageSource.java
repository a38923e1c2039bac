// Stand-in for the GDT SDK's page source of one position whose items are kept on disk (the page cache base implements it).
package com.qq.e.comm.plugin.pagecache2;

import com.qq.e.comm.plugin.pagecache3.PageInfo2;

import org.json.JSONObject;

public interface PageSource {

    void addPages(PageBatch list, boolean archive);

    void refresh(String targetId, JSONObject fresh);

    void setPendingConfig(JSONObject config);

    boolean checkAvailable(boolean shouldReport);

    PageBatch getPageList();

    void setPageList(PageBatch list, boolean persist);

    void persistAsync();

    boolean containsItem(JSONObject item);

    PageInfo2 next();

    int size();

    /** Keeps a validated fresh item. */
    void persistItem(JSONObject item);
}
