// Stand-in for the Pangle downloader's Logger.
package com.ss.android.socialbase.downloader.logger;

public class Logger {
    public static void debug(String tag, String message) {
    }

    public static void warn(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }
}
