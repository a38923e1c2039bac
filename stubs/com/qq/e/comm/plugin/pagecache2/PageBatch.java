// Stand-in for the GDT SDK's cached page list (the page items of one position, in order).
package com.qq.e.comm.plugin.pagecache2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PageBatch {

    private final List<JSONObject> items;

    public PageBatch(List<JSONObject> items) {
        this.items = items != null ? items : new CopyOnWriteArrayList<JSONObject>();
    }

    public List<JSONObject> getItems() {
        return items;
    }
}
