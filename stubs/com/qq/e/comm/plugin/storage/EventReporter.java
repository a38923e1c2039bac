// Stand-in for the GDT SDK's stat event reporter: the SDK sends these events to its stat server,
// which this build does not reach, so each event is only logged.
package com.qq.e.comm.plugin.storage;

import android.util.Log;

import java.util.Arrays;

public class EventReporter {

    private static final String TAG = "GDTStat";

    private static void log(String kind, Object[] args) {
        Log.d(TAG, kind + " " + Arrays.toString(args));
    }

    public static void report(Object... args) {
        log("report", args);
    }

    public static void reportEvent(Object... args) {
        log("reportEvent", args);
    }

    public static void reportWithValue(Object... args) {
        log("reportWithValue", args);
    }

    public static void reportValue(Object... args) {
        log("reportValue", args);
    }

    public static void reportWithParams(Object... args) {
        log("reportWithParams", args);
    }

    public static void reportLoad(Object... args) {
        log("reportLoad", args);
    }

    public static void reportResult(Object... args) {
        log("reportResult", args);
    }

    public static void reportWithCounts(Object... args) {
        log("reportWithCounts", args);
    }

    public static void reportValuesWithParams(Object... args) {
        log("reportValuesWithParams", args);
    }

    public static void reportValueWithParams(Object... args) {
        log("reportValueWithParams", args);
    }

    public static void reportSuccess(Object... args) {
        log("reportSuccess", args);
    }

    public static void reportNow(Object... args) {
        log("reportNow", args);
    }

    public static void reportData(Object... args) {
        log("reportData", args);
    }

    public static void submit(Object... args) {
        log("submit", args);
    }

    public static void reportWithExtra(Object... args) {
        log("reportWithExtra", args);
    }

    public static void reportSampled(Object... args) {
        log("reportSampled", args);
    }

    public static void reportWithCode(Object... args) {
        log("reportWithCode", args);
    }

    public static void reportImmediate(Object... args) {
        log("reportImmediate", args);
    }

    public static void reportFailureWithParams(Object... args) {
        log("reportFailureWithParams", args);
    }

    public static void reportFailure(Object... args) {
        log("reportFailure", args);
    }

    public static void reportEventWithValue(Object... args) {
        log("reportEventWithValue", args);
    }

    public static void reportEventDetail(Object... args) {
        log("reportEventDetail", args);
    }

    public static void reportError(Object... args) {
        log("reportError", args);
    }

    public static void reportCustom(Object... args) {
        log("reportCustom", args);
    }

    public static void reportAd(Object... args) {
        log("reportAd", args);
    }

    public static void start() {
        log("start", new Object[0]);
    }
}
