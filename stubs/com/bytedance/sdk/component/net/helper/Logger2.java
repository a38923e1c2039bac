// Stand-in for the Pangle SDK's Logger2.
package com.bytedance.sdk.component.net.helper;

public class Logger2 {
    public enum Level {
        DEBUG, DEFAULT
    }

    private static volatile Level level = Level.DEFAULT;

    public static void setLevel(Level value) {
        level = value;
    }

    public static void debug(String a0, String a1) {
        if (level == Level.DEBUG) {
            android.util.Log.d(a0, a1);
        }
    }

    public static void warn(String a0, String a1) {
        android.util.Log.w(a0, a1);
    }

    public static void info(String a0, String a1) {
        android.util.Log.i(a0, a1);
    }

    public static Object log(String a0, String a1) {
        debug(a0, a1);
        return null;
    }
}
