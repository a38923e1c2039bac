// Stand-in for the Pangle ad SDK class RecyclerAdapter (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {
    private final List<RecyclerItem> items = new ArrayList<>();
    private Object data;
    public RecyclerAdapter(android.content.Context p0) {
    }
    @Override
    public int getItemCount() { return items.size(); }
    public void notifyItemChanged(int p0, Object p1) {}
    public void notifyRangeInserted(int p0, int p1) {}
    public void setAdapterListener(AdapterListener p0) { this.vAdapterListener = p0; }
    public void setChildCache(java.util.Map<Integer,com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem> p0) { this.vChildCache = p0; }
    public void setClickCallback(com.bytedance.adsdk.ugeno.tree.ClickCallback p0) { this.vClickCallback = p0; }
    public void setEventDispatcher(com.bytedance.adsdk.ugeno.tree.EventDispatcher p0) { this.vEventDispatcher = p0; }
    public void setItemDecorator(ItemDecorator p0) { this.vItemDecorator = p0; }
    public void setItemListener(com.bytedance.adsdk.ugeno.recycler.ItemListener p0) { this.vItemListener = p0; }
    public void setTouchCallback(com.bytedance.adsdk.ugeno.tree.TouchCallback p0) { this.vTouchCallback = p0; }
    public void updateData(Object p0) { this.data = p0; }
    public void updateItems(List<RecyclerItem> p0) {
        if (p0 != null) {
            items.addAll(p0);
        }
    }
    private AdapterListener vAdapterListener;
    private java.util.Map<Integer,com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem> vChildCache;
    private com.bytedance.adsdk.ugeno.tree.ClickCallback vClickCallback;
    private com.bytedance.adsdk.ugeno.tree.EventDispatcher vEventDispatcher;
    private ItemDecorator vItemDecorator;
    private com.bytedance.adsdk.ugeno.recycler.ItemListener vItemListener;
    private com.bytedance.adsdk.ugeno.tree.TouchCallback vTouchCallback;
    public static class AdapterListener {
        public AdapterListener() {
        }
    }
    public static class ItemDecorator {
        public ItemDecorator() {
        }
    }
    public interface StateCallback {
        void onDetach();
        void onDataChanged();
        android.view.View getEmptyView();
    }
}
