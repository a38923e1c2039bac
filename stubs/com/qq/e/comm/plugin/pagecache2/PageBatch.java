// Stand-in for the GDT SDK's cached page list (the page items of one position, in order).
package com.qq.e.comm.plugin.pagecache2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PageBatch {

    private final CopyOnWriteArrayList<JSONObject> items;

    public PageBatch(List<JSONObject> items) {
        if (items instanceof CopyOnWriteArrayList) {
            this.items = (CopyOnWriteArrayList<JSONObject>) items;
        } else {
            this.items = items != null ? new CopyOnWriteArrayList<JSONObject>(items)
                    : new CopyOnWriteArrayList<JSONObject>();
        }
    }

    public CopyOnWriteArrayList<JSONObject> getItems() {
        return items;
    }
}
