// Stand-in for the Pangle SDK's TaggedLogger.
package com.bytedance.sdk.component.log;

public class TaggedLogger {
    public static void logDebug(String a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public static void logDebug(String a0, com.bytedance.sdk.component.cache.api.CacheConfig a1) {
    }

    public static void logDebug(String a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
    }

    public static void logError(String a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public static void logError(String a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
    }

    public static void logForced(String a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
    }

    public static void logInfo(String a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public static Object logInfo(String a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
        return null;
    }

    public static Object logTagged(String a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        return null;
    }

    public static void logWarn(String a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public static void logWarn(String a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
    }

    public static Object reportError(String a0, String a1, String a2) {
        return null;
    }
}
