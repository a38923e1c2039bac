// Stand-in for the Pangle ad SDK class NetworkMonitor: tells listeners of connectivity changes.
package com.bytedance.sdk.component.utils;

public interface NetworkMonitor {
    static void register(final Listener listener, android.content.Context context) {
        if (listener == null || context == null) {
            return;
        }
        context.getApplicationContext().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context c, android.content.Intent intent) {
                boolean hasNet = !intent.getBooleanExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                listener.onNetworkChanged(c, intent, hasNet, com.bytedance.sdk.component.net.helper.NetworkUtils.getNetworkType2(c));
            }
        }, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }
    public static interface Listener {
        default void onNetworkChanged(android.content.Context context, android.content.Intent intent, boolean connected, int networkType) {}
    }
}
