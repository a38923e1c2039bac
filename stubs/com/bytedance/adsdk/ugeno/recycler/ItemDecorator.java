// Stand-in for the Pangle ad SDK class ItemDecorator (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public class ItemDecorator {
    public ItemDecorator() {
    }
}
