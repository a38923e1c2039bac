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

    public RecyclerView(Context context) {
        super(context);
    }
    public int getChildPosition(View child) { return indexOfChild(child); }
    public LayoutManager getLayoutManager() { return layoutManager; }
    public void setLayoutManager(LayoutManager layoutManager) { this.layoutManager = layoutManager; }
    public Adapter getAdapter() { return adapter; }
    public void setAdapter(Adapter adapter) { this.adapter = adapter; }
    public void addItemDecoration(ItemDecoration decoration) { itemDecorations.add(decoration); }
    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }
    public int getScrollState() { return scrollState; }
    public boolean isComputingLayout() { return false; }
    public void scrollToPosition(int position) { if (position >= 0 && position < getChildCount()) scrollTo(0, getChildAt(position).getTop()); }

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
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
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
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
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
