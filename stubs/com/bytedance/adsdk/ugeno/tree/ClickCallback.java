// Stand-in for the Pangle SDK's ClickCallback.
package com.bytedance.adsdk.ugeno.tree;

public class ClickCallback {
    public void onClick(com.bytedance.adsdk.ugeno.container.BaseWidget<T> a0) {
    }
}
