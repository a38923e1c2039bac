// Stand-in for the Pangle SDK's RecyclerAdapter.
package com.bytedance.adsdk.ugeno.recycler;

public interface RecyclerAdapter {
    default void notifyItemChanged(int a0, Object a1) {
    }

    default void notifyRangeInserted(int a0, int a1) {
    }

    default void setAdapterListener(AdapterListener a0) {
    }

    default void setChildCache(java.util.Map<Integer,com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem> a0) {
    }

    default void setClickCallback(ClickCallback a0) {
    }

    default void setEventDispatcher(EventDispatcher a0) {
    }

    default void setItemDecorator(ItemDecorator a0) {
    }

    default void setItemListener(com.bytedance.adsdk.ugeno.recycler.ItemListener a0) {
    }

    default void setTouchCallback(TouchCallback a0) {
    }

    default void updateData(Object a0) {
    }

    default void updateItems(java.util.List<com.bytedance.adsdk.ugeno.recycler.RecyclerItem> a0) {
    }

    public static class ItemDecorator {

    }

    public static class AdapterListener {

    }

    public static interface StateCallback {
        android.view.View getEmptyView();

        void getItemOffsets(android.graphics.Rect a0, android.view.View a1, com.bytedance.sdk.component.widget.recycler.RecyclerView a2, com.bytedance.sdk.component.widget.recycler.RecyclerView.State a3);

        void onDataChanged();

        void onDetach();
    }
}
