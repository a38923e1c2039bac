// Stand-in for the Pangle ad SDK class RecyclerView (members from its callers).
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ItemDecoration> itemDecorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private int scrollState;

    public RecyclerView(Context p0) {
        super(p0);
    }
    public int getChildPosition(View p0) { return indexOfChild(p0); }
    public LayoutManager getLayoutManager() { return layoutManager; }
    public void setLayoutManager(LayoutManager p0) { this.layoutManager = p0; }
    public Adapter getAdapter() { return adapter; }
    public void setAdapter(Adapter p0) { this.adapter = p0; }
    public void addItemDecoration(ItemDecoration p0) { itemDecorations.add(p0); }
    public void addOnScrollListener(OnScrollListener p0) { scrollListeners.add(p0); }
    public int getScrollState() { return scrollState; }
    public boolean isComputingLayout() { return false; }
    public void scrollToPosition(int p0) { if (p0 >= 0 && p0 < getChildCount()) scrollTo(0, getChildAt(p0).getTop()); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            offsets.setEmpty();
            for (ItemDecoration decoration : itemDecorations) {
                decoration.getItemOffsets(offsets, child, this, null);
            }
            top += offsets.top;
            child.layout(offsets.left, top, offsets.left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + offsets.bottom;
        }
    }

    public abstract static class Adapter {
        public abstract int getItemCount();
    }
    public static class ItemDecoration {
        public ItemDecoration() {
        }
        public View getEmptyView() { return null; }
        public void getItemOffsets(Rect p0, View p1, RecyclerView p2, State p3) {}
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
        public void onScrollStateChanged(RecyclerView p0, int p1) {}
        public void onScrolled(RecyclerView p0, int p1, int p2) {}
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
