// Stand-in for the Pangle ad SDK class NetworkChangeMonitor (members from its callers).
package com.bytedance.sdk.component.utils;

public class NetworkChangeMonitor {
    public NetworkChangeMonitor() {
    }
    public static interface Listener {
        default void onNetworkChanged(android.content.Context p0, android.content.Intent p1, boolean p2, int p3) {}
    }
}
