// Stand-in for the Pangle ad SDK class PlayablePreloader (members from its callers).
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayablePreloader {
    public PlayablePreloader() {
    }
    public static Object getInstance() { return null; }
    public static interface Callback<T0, T1> {
        default void onResult(boolean p0) {}
    }
}
