// Stand-in for the Pangle SDK's PagerFactory.
package com.bytedance.adsdk.ugeno.tree.event;

public class PagerFactory {
    public Pager create(android.content.Context a0) {
        return null;
    }

    public static class Pager {

    }

    public static interface Listener {
        void onStateChanged(int a0);
    }
}
