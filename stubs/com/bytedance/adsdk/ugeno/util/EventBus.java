// Stand-in for the Pangle ad SDK class EventBus (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class EventBus {
    public EventBus() {
    }
    public EventBus(android.os.Looper p0, CarouselTimer p1) {
    }
    public EventBus(android.os.Looper p0, DelayedClickHandler p1) {
    }
    public static interface Callback<T0, T1> {
        default void handleMessage(android.os.Message p0) {}
    }
}
