// Stand-in for the Pangle ad SDK class Logger2 (members from its callers).
package com.bytedance.sdk.openadsdk.tools;

public class Logger2 {
    public Logger2() {
    }
    private static volatile boolean enabled;
    public static void enable() { enabled = true; }
    public static void log(int p0, String p1) {
        if (enabled) android.util.Log.println(p0, "Logger2", String.valueOf(p1));
    }
    public static void record(int p0, String p1) {}
    public static void report(int p0, String p1) {}
}
