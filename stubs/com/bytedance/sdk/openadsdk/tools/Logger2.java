// Stand-in for the Pangle ad SDK class Logger2 (members from its callers).
package com.bytedance.sdk.openadsdk.tools;

public class Logger2 {
    public Logger2() {
    }
    private static volatile boolean enabled;
    public static void enable() { enabled = true; }
    public static void log(int priority, String message) {
        if (enabled) android.util.Log.println(priority, "Logger2", String.valueOf(message));
    }
    public static void record(int type, String message) {}
    public static void report(int type, String message) {}
}
