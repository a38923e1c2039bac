/*
 * Gives the SDK static logging entry points that produce no output. Every logging method has an
 * empty body except logWithoutThrowable, which only forwards to the empty logException. Callers
 * still evaluate their arguments, such as string concatenations and boxed values, before the call
 * returns.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.http.RequestParams;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Logger2 {
    static {
        // The lock is created but never kept.
        new ReentrantReadWriteLock();
    }

    /**
     * The requestParams argument is ignored; every call returns the result of decoding the same
     * fixed array.
     */
    public static String getTag(RequestParams requestParams) {
        return decrypt_string.decrypt(new int[]{482});
    }

    public static void log(String str) {
    }

    public static void logWithOptions(String str, LogOptions logOptions) {
    }

    public static void logMessage(String str, String str2) {
    }

    /**
     * Passes a null throwable so the two-string form shares the exception overload's signature.
     */
    public static void logWithoutThrowable(String str, String str2) {
        logException(str, str2, null);
    }

    public static void logException(String str, String str2, Throwable th) {
    }

    public static void logOnFormat(String str, String str2, Object... objArr) {
    }

    public static void logThrowable(String str, Throwable th) {
    }

    public static void logArgs(String str, Object... objArr) {
    }

    public static void logDebugFormat(String str, String str2, Object... objArr) {
    }

    public static void logDebug(String str, String str2) {
    }

    // Callers use these names with varying argument lists; like the methods above they do nothing.
    public static void log(Object... args) {
    }

    public static void d(Object... args) {
    }

    public static void debug(Object... args) {
    }

    public static void debugException(Object... args) {
    }

    public static void debugFormat(Object... args) {
    }

    public static void debugWithTag(Object... args) {
    }

    public static void debugWithThrowable(Object... args) {
    }

    public static void e(Object... args) {
    }

    public static void error(Object... args) {
    }

    public static void errorTagged(Object... args) {
    }

    public static void i(Object... args) {
    }

    public static void logError(Object... args) {
    }

    public static void logFormat(Object... args) {
    }

    public static void logFormatted(Object... args) {
    }

    public static void logTagged(Object... args) {
    }

    public static void logWarning(Object... args) {
    }

    public static void logWithArgs(Object... args) {
    }

    public static void logWithTag(Object... args) {
    }

    public static void logf(Object... args) {
    }

    public static void warn(Object... args) {
    }

    /**
     * Has no members; it serves only as the parameter type of logWithOptions.
     */
    public static class LogOptions {
    }
}
