// Stand-in for the Pangle ad SDK class TemplateViewHolder (members from its callers).
package com.bytedance.adsdk.ugeno.component.recycler.adapter;

public class TemplateViewHolder {
    public TemplateViewHolder() {
    }
}
