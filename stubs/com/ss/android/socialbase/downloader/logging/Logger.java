// Stand-in for the Pangle downloader's Logger.
package com.ss.android.socialbase.downloader.logging;

public class Logger {
    public static void log(String msg) {
        FileLogger.debug(msg);
    }
}
