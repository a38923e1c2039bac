// Stand-in for the Pangle SDK's RecyclerView.
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView {
    private Object layoutManager;

    public RecyclerView(android.content.Context a0) {
    }

    public RecyclerView() {
    }

    public int getChildPosition(android.view.View a0) {
        return 0;
    }

    public Object getLayoutManager() {
        return layoutManager;
    }

    public static class LayoutManager {

    }

    public static class ItemDecoration {
        private android.view.View emptyView;

        public android.view.View getEmptyView() {
            return emptyView;
        }

        public void getItemOffsets(android.graphics.Rect a0, android.view.View a1, com.bytedance.sdk.component.widget.recycler.RecyclerView a2, com.bytedance.sdk.component.widget.recycler.RecyclerView.State a3) {
        }

        public void onDataChanged() {
        }

        public void onDetach() {
        }
    }

    public static class State {

    }

    public static class OnScrollListener {
        public void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) {
        }

        public void onScrolled(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1, int a2) {
        }
    }
}
