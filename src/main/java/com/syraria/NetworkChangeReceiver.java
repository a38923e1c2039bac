package com.syraria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.common.decrypt_string;

/**
 * Sends the network report, with the records cached meanwhile, when the device gets a connection;
 * at most once per throttle interval.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final long REPORT_INTERVAL_SECONDS = 3600;

    /**
     * Runs once per process: after the first call, ReportBuilder.initialized makes later calls
     * return at once. It is synchronized so two concurrent calls cannot register two receivers.
     */
    public static synchronized void register(Context context) {
        if (ReportBuilder.initialized) {
            return;
        }
        Context appContext = context.getApplicationContext();
        NetworkCollector.appContext = appContext;
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ReportBuilder.config = receiver;
        ReportBuilder.initialized = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions and broadcasts for a lost connection are ignored, so reports only start
        // with a live network.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                || "none".equals(NetworkCollector.getNetworkType(context)[0])) {
            return;
        }
        // The shared throttle is created on first use.
        if (RequestThrottle.instance == null) {
            RequestThrottle.instance = new RequestThrottle(context);
        }
        RequestThrottle throttle = RequestThrottle.instance;
        if (!throttle.isAllowed(decrypt_string.decrypt(new int[]{27150, 125, 99, 111, 124, 122, 81}))) {
            return;
        }
        // The interval of 3600 seconds is one hour. The upload runs on the pool, off the
        // receiver's thread.
        throttle.setThrottleInterval(REPORT_INTERVAL_SECONDS);
        ThreadPools.submitTask(new CacheUploadTask(context.getApplicationContext()));
    }
}
