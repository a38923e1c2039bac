// Stand-in for the Pangle ad SDK class RecyclerView (members from its callers).
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView {
    public RecyclerView() {
    }
    public RecyclerView(android.content.Context p0) {
    }
    public int getChildPosition(android.view.View p0) { return 0; }
    public com.bytedance.sdk.component.widget.recycler.LinearLayoutManager getLayoutManager() { return null; }
    public int getScrollState() { return 0; }
    public boolean isComputingLayout() { return false; }
    public static class ItemDecoration {
        public ItemDecoration() {
        }
        public android.view.View getEmptyView() { return null; }
        public void getItemOffsets(android.graphics.Rect p0, android.view.View p1, com.bytedance.sdk.component.widget.recycler.RecyclerView p2, com.bytedance.sdk.component.widget.recycler.RecyclerView.State p3) {}
        public void onDataChanged() {}
        public void onDetach() {}
    }
    public static class LayoutManager {
        public LayoutManager() {
        }
    }
    public static class OnScrollListener {
        public OnScrollListener() {
        }
        public void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
        public void onScrolled(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1, int p2) {}
    }
    public static class State {
        public State() {
        }
    }
    public static class ViewHolder {
        public ViewHolder() {
        }
    }
}
