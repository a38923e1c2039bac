// Stand-in for the Pangle ad SDK class Logger (members from its callers).
package com.bytedance.sdk.component.utils;

public class Logger {
    public Logger() {
    }
    public static void debug(String tag, String message) {}
    public static void enableLogging() {}
    public static boolean isDebugEnabled() { return false; }
    public static boolean isLoggingEnabled() { return false; }
    public static void log(String message) {}
    public static Object warn(String tag, String message) { return null; }
}
