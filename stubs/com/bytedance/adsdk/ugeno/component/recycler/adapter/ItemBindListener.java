// Stand-in for the Pangle ad SDK class ItemBindListener (members from its callers).
package com.bytedance.adsdk.ugeno.component.recycler.adapter;

public class ItemBindListener implements com.bytedance.adsdk.ugeno.recycler.ItemListener {
    public ItemBindListener() {
    }
    public void onItemBind(com.bytedance.sdk.component.widget.recycler.RecyclerView.ViewHolder viewHolder, int position) {}
}
