// Stand-in for the Pangle ad SDK class ScrollTracker (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public class ScrollTracker {
    public ScrollTracker() {
    }
    public void onScroll() {}
    public void onScrollIdle(com.bytedance.sdk.component.widget.recycler.RecyclerView recyclerView) {}
}
