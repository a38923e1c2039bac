// Stand-in for the Pangle ad SDK class NetworkChangeMonitor (members from its callers).
package com.bytedance.sdk.component.utils;

public class NetworkChangeMonitor {
    public NetworkChangeMonitor() {
    }
    public static interface Listener {
        default void onNetworkChanged(android.content.Context context, android.content.Intent intent, boolean connected, int networkType) {}
    }
}
