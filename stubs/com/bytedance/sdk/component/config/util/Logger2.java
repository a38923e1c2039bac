// Stand-in for the Pangle SDK's Logger2.
package com.bytedance.sdk.component.config.util;

public class Logger2 {
    public static void debug(String a0, String a1) {
    }

    public static void warn(String a0, String a1) {
    }
}
