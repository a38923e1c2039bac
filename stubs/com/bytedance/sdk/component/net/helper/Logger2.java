// Stand-in for the Pangle SDK's Logger2.
package com.bytedance.sdk.component.net.helper;

public class Logger2 {
    public static Object Level;

    public static void debug(String a0, String a1) {
    }

    public static void info(String a0, String a1) {
    }

    public static Object log(String a0, String a1) {
        return null;
    }
}
