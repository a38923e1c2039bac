// Stand-in for the Pangle event log's store switches and limits: a store is used when its source is set; a query takes the shared source's batch size.
package com.bytedance.sdk.component.eventlog.core.config;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;

public class ReportTimeUtils {
    private static long limitOf(EventSource source) {
        return source != null && source.getCount() > 0 ? source.getCount() : 100;
    }

    public static long getBatchSize(int type, Context context, LoaderContext config) {
        return limitOf(config.getSharedSource());
    }

    public static long getQueryLimit(int type, Context context, LoaderContext config) {
        return limitOf(config.getSharedSource());
    }

    public static boolean useAdEventStore(LoaderContext config) {
        return config.getAdEventSource() != null;
    }

    public static boolean useCustomStore(LoaderContext config) {
        return config.getCustomSource() != null;
    }

    public static boolean useDefaultStore(LoaderContext config) {
        return config.getDefaultSource() != null;
    }

    public static boolean useReportStore(LoaderContext config) {
        return config.getSharedSource() != null;
    }

    public static boolean useSecondaryStore(LoaderContext config) {
        return config.getSecondarySource() != null;
    }

    public static boolean useTriggerStore(LoaderContext config) {
        return config.getTableInfo() != null;
    }
}
