// Stand-in for the Pangle SDK's MessageHandler.
package com.bytedance.adsdk.ugeno.util;

public interface MessageHandler {
    public static interface Callback<T, T1> {
        boolean handle(Object[] a0);

        void handleMessage(android.os.Message a0);
    }
}
