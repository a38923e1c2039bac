/*
 * Bridges content-change callbacks to the StatsManager worker. Each onChange hands the stored type
 * and value to postMessage, which queues a fresh lookup. The cached value is therefore refreshed
 * on the worker thread rather than in the callback.
 */
package com.vivo.mobilead.stats;

import android.database.ContentObserver;

import com.common.decrypt_string;

/**
 * Re-posts a lookup of the given type to the {@link StatsManager} worker whenever the observed URI changes.
 */
public class SettingsObserver extends ContentObserver {
    private int observerType;
    private String observerValue;
    private StatsManager statsManager;

    public SettingsObserver(StatsManager statsManager, int observerType, String observerValue) {
        // A null Handler makes onChange arrive on a binder thread instead of a looper. That is
        // acceptable here because postMessage only enqueues a message and returns.
        super(null);
        this.statsManager = statsManager;
        this.observerType = observerType;
        this.observerValue = observerValue;
    }

    @Override
    public void onChange(boolean selfChange) {
        StatsManager manager = this.statsManager;
        if (manager != null) {
            manager.postMessage(observerType, observerValue);
        } else {
            DebugLog.logError(decrypt_string.decrypt(new int[]{24646, 16, 11, 21, 25, 21, 2, 13, 25, 9, 36, 53, 35, 52, 48, 35, 52}), decrypt_string.decrypt(new int[]{19613, 240, 212, 249, 248, 243, 233, 244, 251, 244, 248, 239, 212, 249, 222, 241, 244, 248, 243, 233, 189, 244, 238, 189, 243, 232, 241, 241}));
        }
    }
}
