// Stand-in for the Pangle ad SDK class PagerFactory (members from its callers).
package com.bytedance.adsdk.ugeno.tree.event;

public class PagerFactory {
    public PagerFactory() {
    }
    public com.bytedance.adsdk.ugeno.tree.event.PagerFactory.Pager create(android.content.Context p0) { return null; }
    public static interface Listener {
        default void onStateChanged(int p0) {}
    }
    public static class Pager {
        public Pager() {
        }
        public Object setListener(com.bytedance.adsdk.ugeno.container.Listener p0) { this.vListener = p0; return null; }
        public void setTextSize(float p0) { this.vTextSize = p0; }
        public void start() {}
        public void stop() {}
        private com.bytedance.adsdk.ugeno.container.Listener vListener;
        private float vTextSize;
    }
}
