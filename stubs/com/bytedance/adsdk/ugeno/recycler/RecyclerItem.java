// Stand-in for the Pangle ad SDK class RecyclerItem (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public class RecyclerItem {
    public RecyclerItem() {
    }
}
