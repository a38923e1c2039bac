// Stand-in for the mediation SDK's broadcast-receiver connectivity strategy.
package com.valnezo.sdk.service.Connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.valnezo.NetworkChangeListener;
import com.valnezo.NetworkInfoUtil;
import com.valnezo.NetworkMonitor;

import org.json.JSONObject;

public class BroadcastReceiverStrategy implements NetworkMonitor {
    private final NetworkChangeListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Boolean.TRUE.equals(NetworkInfoUtil.isConnected(context))) {
                listener.onNetworkAvailable(NetworkInfoUtil.getConnectionType(context), getInfo(context));
            } else {
                listener.onConnectionLost();
            }
        }
    };

    public BroadcastReceiverStrategy(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onStart(Context context) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop(Context context) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    public JSONObject getInfo(Context context) {
        return NetworkInfoUtil.getNetworkData(context, NetworkInfoUtil.getActiveNetwork(context));
    }
}
