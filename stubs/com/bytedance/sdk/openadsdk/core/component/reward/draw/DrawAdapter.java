// Stand-in for the Pangle ad SDK's adapter of a reward video pager: holds its ad pages.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

import java.util.ArrayList;
import java.util.List;

public class DrawAdapter {
    private final List<DrawAdItem> items = new ArrayList<>();

    public void setItems(List<DrawAdItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }
    public List<DrawAdItem> getItems() { return items; }
    public void release() { items.clear(); }
}
