// Stand-in for the GDT SDK's host SDK info (no host SDK wraps this one here).
package com.qq.ads.comm.plugin.util;

public class SystemInfo {

    public static String getHostVersion() {
        return null;
    }
}
