// Stand-in for the GDT SDK's server time source (device time here).
package com.qq.ads.comm.plugin.util;

public class ServerTimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
