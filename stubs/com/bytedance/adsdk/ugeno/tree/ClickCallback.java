// Stand-in for the Pangle ad SDK class ClickCallback (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class ClickCallback {
    public ClickCallback() {
    }
    public void onClick(BaseWidget<T> p0) {}
}
