// Stand-in for the Pangle ad SDK class RecyclerAdapter (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public class RecyclerAdapter {
    public RecyclerAdapter() {
    }
    public RecyclerAdapter(android.content.Context p0) {
    }
    public void notifyItemChanged(int p0, Object p1) {}
    public void notifyRangeInserted(int p0, int p1) {}
    public void setAdapterListener(com.bytedance.adsdk.ugeno.recycler.AdapterListener p0) { this.vAdapterListener = p0; }
    public void setChildCache(java.util.Map<Integer,com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem> p0) { this.vChildCache = p0; }
    public void setClickCallback(com.bytedance.adsdk.ugeno.recycler.ClickCallback p0) { this.vClickCallback = p0; }
    public void setEventDispatcher(com.bytedance.adsdk.ugeno.recycler.EventDispatcher p0) { this.vEventDispatcher = p0; }
    public void setItemDecorator(com.bytedance.adsdk.ugeno.recycler.ItemDecorator p0) { this.vItemDecorator = p0; }
    public void setItemListener(com.bytedance.adsdk.ugeno.recycler.ItemListener p0) { this.vItemListener = p0; }
    public void setTouchCallback(com.bytedance.adsdk.ugeno.recycler.TouchCallback p0) { this.vTouchCallback = p0; }
    public void updateData(Object p0) {}
    public void updateItems(java.util.List<com.bytedance.adsdk.ugeno.recycler.RecyclerItem> p0) {}
    private com.bytedance.adsdk.ugeno.recycler.AdapterListener vAdapterListener;
    private java.util.Map<Integer,com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem> vChildCache;
    private com.bytedance.adsdk.ugeno.recycler.ClickCallback vClickCallback;
    private com.bytedance.adsdk.ugeno.recycler.EventDispatcher vEventDispatcher;
    private com.bytedance.adsdk.ugeno.recycler.ItemDecorator vItemDecorator;
    private com.bytedance.adsdk.ugeno.recycler.ItemListener vItemListener;
    private com.bytedance.adsdk.ugeno.recycler.TouchCallback vTouchCallback;
    public static class AdapterListener {
        public AdapterListener() {
        }
    }
    public static class ItemDecorator {
        public ItemDecorator() {
        }
    }
    public static class StateCallback {
        public StateCallback() {
        }
    }
}
