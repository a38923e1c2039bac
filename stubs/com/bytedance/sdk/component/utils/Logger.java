// Stand-in for the Pangle ad SDK class Logger (members from its callers).
package com.bytedance.sdk.component.utils;

public class Logger {
    public Logger() {
    }
    public static void debug(String p0, String p1) {}
    public static void enableLogging() {}
    public static boolean isDebugEnabled() { return false; }
    public static boolean isLoggingEnabled() { return false; }
    public static void log(String p0) {}
    public static Object warn(String p0, String p1) { return null; }
}
