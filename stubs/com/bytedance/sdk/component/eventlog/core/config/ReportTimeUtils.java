// Stand-in for the Pangle SDK's ReportTimeUtils.
package com.bytedance.sdk.component.eventlog.core.config;

public class ReportTimeUtils {
    public static long getBatchSize(int a0, android.content.Context a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        return 0L;
    }

    public static long getQueryLimit(int a0, android.content.Context a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        return 0L;
    }

    public static boolean useAdEventStore(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return false;
    }

    public static boolean useCustomStore(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return false;
    }

    public static boolean useDefaultStore(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return false;
    }

    public static boolean useReportStore(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return false;
    }

    public static boolean useSecondaryStore(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return false;
    }

    public static boolean useTriggerStore(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return false;
    }
}
