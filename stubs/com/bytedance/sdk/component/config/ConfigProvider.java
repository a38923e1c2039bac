// Stand-in for the Pangle SDK's per-app settings registry: one settings holder and one report scheduler per loader id.
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.util.SparseArray;

public class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private final SparseArray<UrlStatsManager> settings = new SparseArray<>();
    private final SparseArray<ReportScheduler> schedulers = new SparseArray<>();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public synchronized UrlStatsManager getSettings(int id) {
        UrlStatsManager manager = settings.get(id);
        if (manager == null) {
            manager = new UrlStatsManager(id);
            settings.put(id, manager);
        }
        return manager;
    }

    public synchronized ReportScheduler getScheduler(int id, Context context) {
        ReportScheduler scheduler = schedulers.get(id);
        if (scheduler == null) {
            scheduler = new ReportScheduler(context, id);
            schedulers.put(id, scheduler);
        }
        return scheduler;
    }
}
