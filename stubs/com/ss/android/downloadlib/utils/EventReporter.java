// Stand-in for the Pangle downloader's EventReporter.
package com.ss.android.downloadlib.utils;

public class EventReporter {
    public static void logDebug(String tag, String message, Object extra) {
    }

    public static void report(String event, String extra) {
    }

    public static void report(String event) {
    }

    public static void report(String tag, String message, Object extra) {
    }

    public static void log(String tag, String message, Object extra) {
    }
}
