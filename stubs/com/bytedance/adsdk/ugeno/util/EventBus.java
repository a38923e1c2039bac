// Stand-in for the Pangle SDK's EventBus.
package com.bytedance.adsdk.ugeno.util;

public interface EventBus<T> {
    public static interface Callback<T, T1> {
        void handleMessage(android.os.Message a0);
    }
}
