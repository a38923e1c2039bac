// Stand-in for the Pangle ad SDK class TemplateViewHolder (members from its callers): a list row holding its template widget.
package com.bytedance.adsdk.ugeno.component.recycler.adapter;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

public class TemplateViewHolder extends RecyclerView.ViewHolder {
    private BaseWidget widget;

    public TemplateViewHolder() {
    }
    public TemplateViewHolder(BaseWidget widget) {
        this.widget = widget;
    }
    public BaseWidget getWidget() { return widget; }
}
