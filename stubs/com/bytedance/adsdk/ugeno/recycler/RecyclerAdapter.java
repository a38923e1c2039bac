// Stand-in for the Pangle ad SDK class RecyclerAdapter (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {
    private final List<RecyclerItem> items = new ArrayList<>();
    private Object data;
    public RecyclerAdapter(android.content.Context context) {
    }
    @Override
    public int getItemCount() { return items.size(); }
    public void notifyItemChanged(int position, Object data) {}
    public void notifyRangeInserted(int start, int count) {}
    public void setAdapterListener(AdapterListener adapterListener) { this.vAdapterListener = adapterListener; }
    public void setChildCache(java.util.Map<Integer,com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem> childCache) { this.vChildCache = childCache; }
    public void setClickCallback(com.bytedance.adsdk.ugeno.tree.ClickCallback clickCallback) { this.vClickCallback = clickCallback; }
    public void setEventDispatcher(com.bytedance.adsdk.ugeno.tree.EventDispatcher eventDispatcher) { this.vEventDispatcher = eventDispatcher; }
    public void setItemDecorator(ItemDecorator itemDecorator) { this.vItemDecorator = itemDecorator; }
    public void setItemListener(com.bytedance.adsdk.ugeno.recycler.ItemListener itemListener) { this.vItemListener = itemListener; }
    public void setTouchCallback(com.bytedance.adsdk.ugeno.tree.TouchCallback touchCallback) { this.vTouchCallback = touchCallback; }
    public void updateData(Object data) { this.data = data; }
    public void updateItems(List<RecyclerItem> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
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
