// Stand-in for the mediation SDK's core UncaughtExceptionLogger (logs what a worker thread throws).
package com.valnezo.mediationsdk.logger;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        IronLog.INTERNAL.error(thread.getName() + ": " + throwable);
    }
}
