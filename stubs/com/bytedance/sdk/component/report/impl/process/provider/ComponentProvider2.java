// Stand-in for the Pangle SDK's provider of the second process: hands on to ComponentProvider.
package com.bytedance.sdk.component.report.impl.process.provider;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;

import java.util.List;

public class ComponentProvider2 {
    public static void notifyDownload(CacheEntry entry, LoaderContext context) {
        ComponentProvider.notifyDownload(entry, context);
    }

    public static void notifyReady(LoaderContext context) {
        ComponentProvider.notifyReady(context);
    }

    public static void notifyCacheChanged(LoaderContext context) {
        ComponentProvider.notifyCacheChanged(context);
    }

    public static void notifyEvent(String key, LoaderContext context) {
        ComponentProvider.notifyEvent(key, context);
    }

    public static void notifyBatch(String key, List<String> itemKeys, boolean forceRefresh, LoaderContext context) {
        ComponentProvider.notifyBatch(key, itemKeys, forceRefresh, context);
    }
}
