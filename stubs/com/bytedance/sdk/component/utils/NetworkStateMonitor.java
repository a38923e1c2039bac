// Stand-in for the Pangle ad SDK class NetworkStateMonitor (members from its callers).
package com.bytedance.sdk.component.utils;

public class NetworkStateMonitor {
    public NetworkStateMonitor() {
    }
    public static void register(com.bytedance.sdk.openadsdk.core.component.reward.loader.Listener p0, android.content.Context p1) {}
    public static void unregister(com.bytedance.sdk.openadsdk.core.component.reward.loader.Listener p0) {}
    public static interface Listener {
        default void onNetworkChanged(android.content.Context p0, android.content.Intent p1, boolean p2, int p3) {}
    }
    private static final java.util.List<Listener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static void register(Listener p0, android.content.Context p1) { if (p0 != null && !LISTENERS.contains(p0)) LISTENERS.add(p0); }
    public static void unregister(Listener p0) { LISTENERS.remove(p0); }
}
