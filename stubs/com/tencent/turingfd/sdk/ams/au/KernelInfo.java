// Stand-in for the Turing risk SDK's kernel version collector.
package com.tencent.turingfd.sdk.ams.au;

public class KernelInfo {
    public static String read() {
        return System.getProperty("os.version");
    }
}
