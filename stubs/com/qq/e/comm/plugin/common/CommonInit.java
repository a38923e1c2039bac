// Stand-in for the GDT SDK's common module start hook.
package com.qq.e.comm.plugin.common;

public class CommonInit {
    private static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }
}
