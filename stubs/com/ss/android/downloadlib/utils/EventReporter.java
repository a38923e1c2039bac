// Stand-in for the Pangle downloader's EventReporter.
package com.ss.android.downloadlib.utils;

public class EventReporter {
    public static void logDebug(String p0, String p1, Object p2) {
    }

    public static void report(String p0, String p1) {
    }

    public static void report(String p0) {
    }

    public static void report(String p0, String p1, Object p2) {
    }

    public static void log(String p0, String p1, Object p2) {
    }
}
