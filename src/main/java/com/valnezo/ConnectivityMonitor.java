/*
 * Watches network connectivity through one of two interchangeable monitor strategies, chosen once
 * at construction. The monitor passes itself to the strategy as its listener, so connection
 * changes arrive at the NetworkChangeListener callbacks, which do nothing here and are for
 * subclasses to override. startMonitoring, register and unregister forward to the strategy's
 * onInit, onStart and onStop.
 */
package com.valnezo;

import android.content.Context;

import com.common.decrypt_string;
import com.valnezo.sdk.service.Connectivity.BroadcastReceiverStrategy;
import com.valnezo.sdk.utils.Logger;

import org.json.JSONObject;

public abstract class ConnectivityMonitor implements NetworkChangeListener {
    private NetworkMonitor strategy;

    @Override
    public void onConnectionLost() {
    }

    public ConnectivityMonitor(JSONObject config, Context context) {
        this.strategy = createStrategy(config, context);
        // Logs the simple class name of the strategy that was picked.
        StringBuilder append = new StringBuilder()
                .append(decrypt_string.decrypt(new int[]{50003, 48, 33, 54, 50, 39, 54, 55, 115, 16, 60, 61, 61, 54,
                        48, 39, 58, 37, 58, 39, 42, 18, 55, 50, 35, 39, 54, 33, 115, 36, 58, 39, 59, 115, 32, 39, 33,
                        50, 39, 54, 52, 42, 115}))
                .append(this.strategy.getClass().getSimpleName());
        Logger.i(decrypt_string.decrypt(new int[]{40814, 22, 86}), append.toString());
    }

    /**
     * A config value of exactly 1 forces the broadcast-receiver strategy. optInt returns 0 for a
     * missing key, so an absent setting falls through to the permission check. NetworkStateMonitor
     * is used only when the setting is not 1 and the permission is granted.
     */
    private NetworkMonitor createStrategy(JSONObject config, Context context) {
        if (config.optInt(decrypt_string.decrypt(new int[]{441, 218, 214, 215, 215, 220, 218, 205, 208, 207, 208, 205, 192, 234, 205, 203, 216, 205, 220, 222, 192})) == 1) {
            return new BroadcastReceiverStrategy(this);
        }
        if (!PackageUtils.hasPermission(context, decrypt_string.decrypt(new int[]{11914, 235, 228, 238, 248, 229, 227, 238, 164, 250, 239, 248, 231, 227, 249, 249, 227, 229, 228, 164, 203, 201, 201, 207, 217, 217, 213, 196, 207, 222, 221, 197, 216, 193, 213, 217, 222, 203, 222, 207}))) {
            return new BroadcastReceiverStrategy(this);
        }
        return new NetworkStateMonitor(this);
    }

    public JSONObject getNetworkInfo(Context context) {
        return this.strategy.getInfo(context);
    }

    @Override
    public void onNetworkAvailable(String eventId, JSONObject params) {
    }

    public void startMonitoring() {
        this.strategy.onInit();
    }

    public void register(Context context) {
        this.strategy.onStart(context);
    }

    @Override
    public void onNetworkChanged(String eventId, JSONObject params) {
    }

    public void unregister(Context context) {
        this.strategy.onStop(context);
    }
}
