// Stand-in for the Pangle ad SDK class NetworkStateMonitor (members from its callers).
package com.bytedance.sdk.component.utils;

public class NetworkStateMonitor {
    public NetworkStateMonitor() {
    }
    public static void register(com.bytedance.sdk.openadsdk.core.component.reward.loader.Listener listener, android.content.Context context) {}
    public static void unregister(com.bytedance.sdk.openadsdk.core.component.reward.loader.Listener listener) {}
    public static interface Listener {
        default void onNetworkChanged(android.content.Context context, android.content.Intent intent, boolean connected, int networkType) {}
    }
    private static final java.util.List<Listener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static void register(Listener listener, android.content.Context context) { if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener); }
    public static void unregister(Listener listener) { LISTENERS.remove(listener); }
}
