// Stand-in for the GDT SDK's broadcast receiver registry (its receivers are not here).
package com.qq.e.comm.plugin.receiver;

public class ReceiverRegistry {
    private static volatile boolean registered;

    public static void register() {
        registered = true;
    }
}
