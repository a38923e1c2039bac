package com.syraria;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery state from the system's sticky battery broadcast.
 */
public class BatteryInfoProvider {
    public static Context appContext;

    public static class Holder {
        public static final BatteryInfoProvider INSTANCE = new BatteryInfoProvider();
    }

    /**
     * Null before appContext is set or when the system has no battery broadcast yet.
     */
    public BatteryInfo getBatteryInfo() {
        if (appContext == null) {
            return null;
        }
        // A null receiver only returns the current sticky broadcast without registering anything,
        // so there is nothing to unregister later.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        BatteryInfo info = new BatteryInfo();
        // Each missing extra falls back to 0, so check scale for 0 before dividing level by it.
        info.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        info.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        info.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        info.chargeType = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        info.pluggedType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        info.timestamp = System.currentTimeMillis();
        return info;
    }
}
