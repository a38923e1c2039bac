// Stand-in for the Pangle event log's metric counters: sums each named metric.
package com.bytedance.sdk.component.log;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ReportMetrics {
    private static final ConcurrentHashMap<String, AtomicLong> COUNTS = new ConcurrentHashMap<>();

    public static void record(String name, int count, LoaderContext context) {
        COUNTS.computeIfAbsent(name, k -> new AtomicLong()).addAndGet(count);
    }

    public static void addCount(String name, int count, LoaderContext context) {
        record(name, count, context);
    }

    public static void report(String name, int count, LoaderContext context) {
        record(name, count, context);
    }

    public static void recordCount(String name, int count, LoaderContext context) {
        record(name, count, context);
    }
}
