// Stand-in for the mediation SDK's core IronLog.
package com.valnezo.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, INTERNAL, NATIVE;

    private static final String TAG = "IronLog";

    public void verbose() {
        verbose("");
    }

    public void verbose(String message) {
        Log.v(TAG, name() + ": " + caller() + " " + message);
    }

    public void info(String message) {
        Log.i(TAG, name() + ": " + message);
    }

    public void warning(String message) {
        Log.w(TAG, name() + ": " + message);
    }

    public void error(String message) {
        Log.e(TAG, name() + ": " + message);
    }

    public void logReload(long interval, long retryDelay, String reason) {
        Log.v(TAG, name() + ": reload " + reason + " interval " + interval + " delay " + retryDelay);
    }

    public void logError(String message) {
        error(message);
    }

    public void logMessage(String message) {
        verbose(message);
    }

    public void general(String message) {
        Log.i(TAG, name() + ": " + message);
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return trace.length > 3 ? trace[3].getClassName() + "." + trace[3].getMethodName() : "";
    }
}
