// Stand-in for the Pangle ad SDK class NetworkMonitor (members from its callers).
package com.bytedance.sdk.component.utils;

public interface NetworkMonitor {
    static void register(VolumeChangeListener p0, android.content.Context p1) {}
    public static interface Listener {
        default void onNetworkChanged(android.content.Context p0, android.content.Intent p1, boolean p2, int p3) {}
    }
}
