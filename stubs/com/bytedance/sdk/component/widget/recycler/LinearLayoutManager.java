// Stand-in for the Pangle ad SDK class LinearLayoutManager (members from its callers).
package com.bytedance.sdk.component.widget.recycler;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {
    }
    public LinearLayoutManager(android.content.Context context) {
    }
    public int findFirstVisibleItemPosition() { return 0; }
    public int findLastVisibleItemPosition() { return 0; }
    public android.view.View findViewByPosition(int position) { return null; }
    public int getItemCount() { return 0; }
}
