// Stand-in for the Pangle SDK's ScrollTracker.
package com.bytedance.adsdk.ugeno.recycler;

public class ScrollTracker {
    public void onScroll() {
    }

    public void onScrollIdle(com.bytedance.sdk.component.widget.recycler.RecyclerView a0) {
    }
}
