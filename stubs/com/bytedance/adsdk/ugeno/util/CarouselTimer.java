// Stand-in for the Pangle ad SDK class CarouselTimer (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class CarouselTimer {
    public CarouselTimer() {
    }
    public void setEventDispatcher(com.bytedance.adsdk.ugeno.tree.EventDispatcher p0) { this.vEventDispatcher = p0; }
    private com.bytedance.adsdk.ugeno.tree.EventDispatcher vEventDispatcher;
}
