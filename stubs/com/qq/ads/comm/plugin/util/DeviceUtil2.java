// Stand-in for the GDT SDK's device architecture helper (which plugin build fits the process).
package com.qq.ads.comm.plugin.util;

import android.os.Build;

public class DeviceUtil2 {

    public static final String ARCH_64 = "64";
    public static final String ARCH_UNKNOWN = "unknown";

    /**
     * True when the process runs 64-bit code on a device that offers a 64-bit ABI.
     */
    public static boolean isArchConsistent() {
        return android.os.Process.is64Bit() && Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
