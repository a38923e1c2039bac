/*
 * Thin wrappers over android.util.Log. The plain variants log only when CrashConfig.isDebug() is
 * true. The Native variants always log: when ActivityRegistry.nativeEnabled is set they go through
 * JNIBridge.nativeLog, otherwise straight to Log. The levels they pass, 4, 5 and 6, are Android's
 * INFO, WARN and ERROR priorities.
 */
package com.uc.crashsdk.util;

import android.util.Log;

import com.common.decrypt_string;
import com.uc.crashsdk.ActivityRegistry;
import com.uc.crashsdk.CrashConfig;
import com.uc.crashsdk.JNIBridge;

public final class Logger
{
    /**
     * Uses a fixed built-in tag instead of a caller-supplied one.
     */
    public static void logDebug(final String msg) {
        if (CrashConfig.isDebug()) {
            Log.d(decrypt_string.decrypt(
                    new int[] { 64784,115,98,113,99,120,99,116,123 }), msg);
        }
    }
    
    public static void logDebug(final String tag, final String msg) {
        if (CrashConfig.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void logWarn(final String msg) {
        if (CrashConfig.isDebug()) {
            Log.w(decrypt_string.decrypt(
                    new int[] { 57766,197,212,199,213,206,213,194,205 }), msg);
        }
    }
    
    public static void logWarnNative(final String tag, final String msg) {
        if (ActivityRegistry.nativeEnabled) {
            JNIBridge.nativeLog(5, tag, msg);
        }
        else {
            Log.w(tag, msg);
        }
    }
    
    public static void logErrorNative(final String tag, final String msg) {
        if (ActivityRegistry.nativeEnabled) {
            JNIBridge.nativeLog(6, tag, msg);
        }
        else {
            Log.e(tag, msg);
        }
    }
    
    public static void logInfo(final String tag, final String msg) {
        if (CrashConfig.isDebug()) {
            Log.i(tag, msg);
        }
    }
    
    public static void logInfoNative(final String tag, final String msg) {
        if (ActivityRegistry.nativeEnabled) {
            JNIBridge.nativeLog(4, tag, msg);
        }
        else {
            Log.i(tag, msg);
        }
    }
    
    /**
     * The throwable is optional; with null the two-argument Log.e is used, so no stack trace is
     * printed.
     */
    public static void logError(final String tag, final String msg, final Throwable tr) {
        if (CrashConfig.isDebug()) {
            if (tr == null) {
                Log.e(tag, msg);
            }
            else {
                Log.e(tag, msg, tr);
            }
        }
    }
}
