/*
 * Container widget that shows its items in a RecyclerView. addChild records each named child's
 * click action in childCache, keyed by the name's hash code. render builds a RecyclerAdapter from
 * the callbacks, item listener, decorator, cache and items, then sets the layout manager and adds
 * 10 dp spacing. It also adds an ExposureScrollListener whose hooks forward to the
 * ExposureListener that is current when each event arrives. appendItems, bindItem and
 * addAdapterListener act on the adapter that render created.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.tree.AnimationParser.AnimationItem;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.container.ContainerView;
import com.bytedance.sdk.component.widget.recycler.LinearLayoutManager;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends ContainerView<RecyclerView> {

    /**
     * Keyed by the name's hash code, so a repeated name, or two names with equal hashes, keeps
     * only the last click action.
     */
    private Map<Integer, AnimationItem> childCache = new HashMap<>();
    /**
     * Scroll hooks use this to map a position to its RecyclerItem; setItems stores the caller's
     * list itself, and appendItems creates a list if there is none.
     */
    private List<RecyclerItem> items;
    private RecyclerAdapter adapter;
    /**
     * Stays null until setAttribute assigns a LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    private ItemListener itemListener;
    private RecyclerAdapter.ItemDecorator decorator;

    private ExposureListener listener;

    public RecyclerComponent(Context context) {
        super(context);
    }

    /**
     * The scroll hooks read fields through these accessors on each event, so a listener or item
     * list set after render is still used.
     */
    public static List getItems(RecyclerComponent e) {
        return e.items;
    }

    public static ExposureListener getListener(RecyclerComponent e) {
        return e.listener;
    }

    @Override
    public void render() {
        super.render();
        // Callbacks, listener, decorator and items are copied to the adapter only here. Setting
        // them after render does not reach an adapter that already exists.
        this.adapter = new RecyclerAdapter(context);
        adapter.setClickCallback(clickCallback);
        adapter.setEventDispatcher(eventDispatcher);
        adapter.setTouchCallback(touchCallback);
        adapter.setItemListener(itemListener);
        adapter.setItemDecorator(decorator);
        adapter.setChildCache(childCache);
        adapter.updateItems(items);

        RecyclerView view = (RecyclerView) this.view;
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        // Spacing is 10 dp converted to pixels; SpaceItemDecoration decides which sides get it.
        view.addItemDecoration(new SpaceItemDecoration((int) DimensionParser.dpToPx(context, 10)));
        view.addOnScrollListener(new ExposureScrollListener(new ScrollTracker()) {
            @Override
            public void onStateChanged(RecyclerView recyclerView, int newState) {
                if (getListener(RecyclerComponent.this) != null) {
                    getListener(RecyclerComponent.this).onStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onRangeChanged(int dx, int dy) {
                if (getListener(RecyclerComponent.this) != null) {
                    getListener(RecyclerComponent.this).onRangeChanged(dx, dy);
                }
            }

            @Override
            public void onItemVisible(int firstItemPosition, View view) {
                // Positions outside the item list, such as -1 or one past the end, are dropped
                // rather than reported.
                if (getListener(RecyclerComponent.this) != null && firstItemPosition >= 0 && getItems(RecyclerComponent.this) != null && firstItemPosition < getItems(RecyclerComponent.this).size()) {
                    RecyclerItem item = (RecyclerItem) getItems(RecyclerComponent.this).get(firstItemPosition);
                    getListener(RecyclerComponent.this).onItemVisible(firstItemPosition, view, item);
                }
            }

            @Override
            public void onReachEnd() {
                if (getListener(RecyclerComponent.this) != null) {
                    getListener(RecyclerComponent.this).onReachEnd();
                }
            }
        });
    }

    @Override
    public RecyclerView createView() {
        return new RecyclerView(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<RecyclerItem> listV) {
        // Does nothing before render has created the adapter, or when the list is empty.
        if (adapter != null && listV != null && !listV.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // Example: with 5 items, appending 3 records 5, grows the list to 8, and passes 5 and
            // 8 to notifyRangeInserted.
            final int initialEndIndex = items.size();
            items.addAll(listV);
            adapter.updateItems(listV);
            adapter.notifyRangeInserted(initialEndIndex, items.size());
        }
    }

    public void addItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        super.bindData(jsonObject);

    }

    public void setItems(List<RecyclerItem> items) {
        this.items = items;
    }

    /**
     * Does nothing before render has created the adapter.
     */
    public void bindItem(int position, Object data) {
        if (adapter != null) {
            adapter.updateData(data);
            adapter.notifyItemChanged(position, data);
        }
    }

    public void addAdapterListener(RecyclerAdapter.AdapterListener aListener) {
        // Throws if called before render, because the adapter is created there.
        adapter.setAdapterListener(aListener);
    }

    @Override
    public void addChild(BaseWidget c) {
        // A null child is ignored; a child with no name is still added but gets no cache entry.
        if (c == null) {
            return;
        }
        children.add(c);
        if (c.getName() != null) {
            childCache.put(c.getName().hashCode(), c.getClickAction());
        }
    }

    @Override
    public void addChild(BaseWidget c, ViewGroup.LayoutParams params) {
        // Same bookkeeping as the one-argument addChild; the layout params are not used.
        children.add(c);
        if (c.getName() != null) {
            childCache.put(c.getName().hashCode(), c.getClickAction());
        }
    }

    @Override
    public ContainerView.ChildLayoutParams applyTransforms() {
        return null;
    }

    /**
     * Ignores the given params, so they are never applied to the RecyclerView.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // Any value of this attribute other than one specific string installs a new
        // LinearLayoutManager; that string leaves the current manager in place. A null key throws
        // here.
        if (key.equals(decrypt_string.decrypt(new int[]{27088, 188, 177, 169, 191, 165, 164, 132, 169, 160, 181}))
                && !TextUtils.equals(decrypt_string.decrypt(new int[]{34076, 123, 110, 117, 120}), value)) {
            layoutManager = new LinearLayoutManager(context);
        }
    }

    /**
     * Gives every item the spacing on its left, right and bottom, and only position 0 on its top
     * as well. With spacing 30 px, that leaves 30 above the first item and 30 between each pair.
     * Its StateCallback methods do nothing, and getEmptyView returns null.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration implements RecyclerAdapter.StateCallback {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if (parent.getChildPosition(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onDataChanged() {
        }

        @Override
        public View getEmptyView() {
            return null;
        }
    }

    /**
     * Receives the scroll events forwarded by render's listener; onItemVisible arrives only for
     * positions inside the item list.
     */
    public interface ExposureListener {

        void onStateChanged(RecyclerView recyclerView, int newState);

        void onRangeChanged(int dx, int dy);

        /**
         * 曝光某个item 当item>50%时
         *
         * @param firstItemPosition item实际元素位置
         * @param view              item具体视图
         * @param item              对应RecyclerItem
         */
        void onItemVisible(int firstItemPosition, View view, RecyclerItem item);

        /**
         * 用户滚动到了最底部
         */
        void onReachEnd();
    }


}
