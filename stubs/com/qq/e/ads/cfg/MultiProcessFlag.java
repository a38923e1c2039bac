// Stand-in for the GDT SDK's multi-process switch.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    private static volatile boolean multiProcess;

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
