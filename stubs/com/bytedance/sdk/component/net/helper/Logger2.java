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

    public static void debug(String tag, String message) {
        if (level == Level.DEBUG) {
            android.util.Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static Object log(String tag, String message) {
        debug(tag, message);
        return null;
    }
}
