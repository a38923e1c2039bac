// Stand-in for the Pangle ad SDK class DrawPager: the vertical pager of a reward video pager, telling its listener about page changes.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPager {
    private Listener listener;

    public interface Listener {
        void onPageDeselected(boolean fromUser, int position);
        void onFirstPageReady();
        void onPageSelected(boolean fromUser, int position, boolean extra);
    }

    public void setListener(Listener listener) { this.listener = listener; }
    public Listener getListener() { return listener; }
}
