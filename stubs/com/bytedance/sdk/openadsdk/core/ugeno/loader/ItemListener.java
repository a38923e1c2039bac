// Stand-in for the Pangle ad SDK class ItemListener (members from its callers): the list's item bind, show and scroll callbacks.
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import android.view.View;

import com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

public interface ItemListener {
    void bindVideoView(BaseWidget<View> widget);

    void onViewVisible(BaseWidget<View> widget);

    void onViewHidden(BaseWidget<View> widget);

    void onItemExposed(BaseWidget widget, int position, View view, RecyclerItem item);

    void onScrolled(int dx, int dy);

    void onItemBound(RecyclerView recyclerView, int position);
}
