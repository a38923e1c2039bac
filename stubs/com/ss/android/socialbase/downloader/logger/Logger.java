// Stand-in for the Pangle downloader's Logger.
package com.ss.android.socialbase.downloader.logger;

public class Logger {
    public static void debug(String p0, String p1) {
    }

    public static void warn(String p0, String p1) {
    }

    public static void error(String p0, String p1) {
    }
}
