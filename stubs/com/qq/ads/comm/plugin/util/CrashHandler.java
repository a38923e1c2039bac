// Stand-in for the GDT SDK's crash handler (catches uncaught crashes and runs the SDK's crash chain).
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.crash.CrashRecord;
import com.qq.e.comm.plugin.crash.CrashReportWriter;
import com.qq.e.comm.plugin.crash.CrashTask;
import com.qq.e.comm.plugin.crash.CrashUploader;
import com.qq.e.comm.plugin.crash.SdkStackFilter;
import com.qq.e.comm.util.GDTLogger;

public class CrashHandler {
    private static boolean watching;

    public static void reportException(Throwable throwable) {
        GDTLogger.e(String.valueOf(throwable), throwable);
    }

    /**
     * Installs a default handler that runs the crash through the chain, then hands it on to the
     * handler that was there before.
     */
    public static synchronized void startCrashWatch() {
        if (watching) {
            return;
        }
        watching = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    handleCrash(new CrashRecord(thread, throwable));
                } catch (Throwable ignored) {
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Each step either stops the chain (true) or lets the record go on to the next one.
     */
    public static void handleCrash(CrashRecord record) {
        CrashTask[] chain = {new SdkStackFilter(), new CrashReportWriter(), new CrashUploader()};
        for (CrashTask task : chain) {
            if (task.process(record)) {
                return;
            }
        }
    }
}
