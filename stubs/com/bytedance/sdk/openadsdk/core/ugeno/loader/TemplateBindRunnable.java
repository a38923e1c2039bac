// Stand-in for the Pangle ad SDK class TemplateBindRunnable (members from its callers): binds a loaded batch on the main thread.
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class TemplateBindRunnable implements Runnable {
    private ListLoadCallback callback;
    private java.util.List<com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem> items;

    public TemplateBindRunnable() {
    }
    public TemplateBindRunnable(ListLoadCallback listLoadCallback, java.util.List<com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem> bundles) {
        callback = listLoadCallback;
        items = bundles;
    }

    @Override
    public void run() {
        if (callback != null && callback.loader.view != null) {
            callback.loader.view.bindTemplates(callback.loader.view.dataJson, items);
        }
    }
}
